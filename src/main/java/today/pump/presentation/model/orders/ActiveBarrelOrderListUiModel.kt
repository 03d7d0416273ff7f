/*
 * Pairs a barrel order list model with the UI event belonging to it.
 */
package today.pump.presentation.model.orders

import events.UiEvent

data class ActiveBarrelOrderListUiModel(
    val model: BarrelOrderListUiModel,
    val viewEvent: UiEvent
)
