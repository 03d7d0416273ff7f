/*
 * Nests the empty Content class, named through OrderStates.
 */
package eq

interface OrderStates {
    class Content
}
