/*
 * Fuel type list entries keyed by index, either a Loading placeholder or Content holding a
 * FuelTypeModel.
 */
package today.pump.presentation.model.adduservehicle

import today.pump.domain.model.FuelTypeModel

sealed class FuelTypeListUiModel(open val index: Int) {
    data class Loading(override val index: Int) : FuelTypeListUiModel(index)
    data class Content(override val index: Int, val model: FuelTypeModel):
        FuelTypeListUiModel(index)
}
