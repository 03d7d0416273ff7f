/*
 * Groups an order state, a data state and a MapCamState into one value, so they can be handed
 * around together.
 */
package today.pump.presentation.model.orders

import to.PumpOrder
import ro.PumpData
import mapcam.MapCamContract

data class ActivePumpOrderStatesModel(
    val orderState: PumpOrder.OrderState,
    val dataState: PumpData.DataState,
    val mapCamState: MapCamContract.MapCamState
)
