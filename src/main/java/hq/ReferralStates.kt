/*
 * Nests the empty Content class, named through ReferralStates.
 */
package hq

interface ReferralStates {
    class Content
}
