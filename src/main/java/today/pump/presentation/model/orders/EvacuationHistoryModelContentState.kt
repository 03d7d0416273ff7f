/*
 * Models an evacuation history row as either loading or a ready order model with an optional click
 * event.
 */
package today.pump.presentation.model.orders

import events.UiEvent

sealed class EvacuationHistoryModelContentState {
    object Loading : EvacuationHistoryModelContentState()

    data class Normal(
        val model: EvacuationOrderListUiModel,
        val onClickEvent: UiEvent?,
    ) : EvacuationHistoryModelContentState()
}
