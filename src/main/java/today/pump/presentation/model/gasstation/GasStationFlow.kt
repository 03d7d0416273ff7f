/*
 * Enumerates the two gas station flow variants; no other values exist.
 */
package today.pump.presentation.model.gasstation

enum class GasStationFlow {
    TAKE_NOZZLE_AFTER,
    TAKE_NOZZLE_BEFORE
}
