/*
 * Nests the empty GasStationInfoState class, named through GasStationInfoContract.
 */
package gasstationinfo

interface GasStationInfoContract {
    class GasStationInfoState
}
