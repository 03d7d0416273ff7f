/*
 * Combines the brand search state and the add-new-brand sheet state into one value.
 */
package today.pump.presentation.model.adduservehicle

import brandsheet.BrandSheet

import brandsearch.VehicleBrandSearch

data class ChooseVehicleBrandStates(
    val state: VehicleBrandSearch.State,
    val addNewBrandState: BrandSheet.AddNewBrandState
)
