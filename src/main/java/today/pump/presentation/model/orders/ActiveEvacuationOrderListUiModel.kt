package today.pump.presentation.model.orders

import events.UiEvent as ViewEvent

/**
 * Equal only when both the evacuation list model and viewEvent are equal.
 */
data class ActiveEvacuationOrderListUiModel(
    val model: EvacuationOrderListUiModel,
    val viewEvent: ViewEvent
)
