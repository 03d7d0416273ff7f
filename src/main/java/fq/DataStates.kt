/*
 * Nests the empty Content class, named through DataStates.
 */
package fq

interface DataStates {
    class Content
}
