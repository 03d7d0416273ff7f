/*
 * Groups the content-only order, data and delivery timer states with the map camera state into one
 * immutable value.
 */
package today.pump.presentation.model.pumpexpress

import dq.DeliveryTimerStates
import eq.OrderStates
import fq.DataStates
import mapcam.MapCamContract

data class PumpExpressActiveOrderStatesModel(
    val orderState: OrderStates.Content,
    val dataState: DataStates.Content,
    val mapCamState: MapCamContract.MapCamState,
    val deliveryTimerState: DeliveryTimerStates.Content,
)
