/*
 * Nests the empty State class, named through WashingOrderDetailsContract.
 */
package fp

interface WashingOrderDetailsContract {
    class State
}
