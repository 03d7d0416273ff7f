/*
 * Nests the empty GasStationMapDataState class, named through GasStationMapDataContract.
 */
package gasstationmapdata

interface GasStationMapDataContract {
    class GasStationMapDataState
}
