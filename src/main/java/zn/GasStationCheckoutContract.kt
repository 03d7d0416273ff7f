/*
 * Nests an empty state class, holding no data, inside a contract interface.
 */
package zn

interface GasStationCheckoutContract {
    class GasStationCheckoutState
}
