/*
 * Nests the empty EvacuationDriversState class, named through EvacuationDriversContract.
 */
package evacuationdrivers

interface EvacuationDriversContract {
    class EvacuationDriversState
}
