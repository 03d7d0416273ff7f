/*
 * Wraps a RefuelingScreenState that is narrowed to its Refueling variant.
 */
package today.pump.presentation.model.gasstation

import refueling.RefuelingScreenState

data class GasStationRefuelingRefuelingStates(
    val state: RefuelingScreenState.Refueling
)
