/*
 * Declares the vehicles contract, whose state class carries no data.
 */
package vehicles

interface VehiclesContract {
    class VehiclesState
}
