/*
 * Pairs an evacuation order list model with the UI event belonging to it.
 */
package today.pump.presentation.model.orders

import events.UiEvent

data class ActiveEvacuationOrderListUiModel(
    val model: EvacuationOrderListUiModel,
    val viewEvent: UiEvent
)
