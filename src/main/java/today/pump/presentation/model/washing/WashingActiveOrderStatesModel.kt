/*
 * Combines the active order state, its data state and the map camera state into one immutable
 * snapshot.
 */
package today.pump.presentation.model.washing

import mapcam.MapCamContract
import washingorderdata.WashingActiveOrderDataContract
import washingorder.WashingActiveOrderContract

data class WashingActiveOrderStatesModel(
    val state: WashingActiveOrderContract.State,
    val dataState: WashingActiveOrderDataContract.State,
    val mapCamState: MapCamContract.MapCamState
)
