/*
 * Pairs a gas station order list model with the UI event belonging to it.
 */
package today.pump.presentation.model.orders

import events.UiEvent

data class ActiveGasStationOrderListUiModel(
    val model: GasStationOrderListUiModel,
    val viewEvent: UiEvent
)
