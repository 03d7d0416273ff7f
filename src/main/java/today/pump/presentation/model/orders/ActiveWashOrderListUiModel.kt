/*
 * Pairs a wash order list model with the UI event belonging to it.
 */
package today.pump.presentation.model.orders

import events.UiEvent

data class ActiveWashOrderListUiModel(
    val model: WashOrderListUiModel,
    val viewEvent: UiEvent
)
