/*
 * Groups an optional refuel area with the tanker pins for the map.
 */
package today.pump.presentation.model.pump

import today.pump.data.api.model.RefuelAreaModel

data class PumpOrderMapOnMapDataUiModel(
    val refuelAreaModel: RefuelAreaModel?,
    val tankers: List<PumpTankerUiPinModel>
)
