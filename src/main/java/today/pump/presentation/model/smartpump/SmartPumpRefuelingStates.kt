/*
 * Pairs the refueling contract state with the refueling status store state so both travel as one
 * value.
 */
package today.pump.presentation.model.smartpump

import refueling.RefuelingContract
import today.pump.domain.smartpump.refuelingstatus.SmartPumpRefuelingStatusStore

data class SmartPumpRefuelingStates(
    val state: RefuelingContract.RefuelingState,
    val statusState: SmartPumpRefuelingStatusStore.State
)
