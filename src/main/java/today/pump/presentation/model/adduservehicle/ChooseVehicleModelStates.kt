/*
 * Bundles a ChooseModelState with an AddNewModelState into one immutable value.
 */
package today.pump.presentation.model.adduservehicle

import choosemodel.ChooseModelContract.ChooseModelState
import addnewmodel.AddNewModelContract.AddNewModelState

data class ChooseVehicleModelStates(
    val state: ChooseModelState,
    val addNewModelState: AddNewModelState
)
