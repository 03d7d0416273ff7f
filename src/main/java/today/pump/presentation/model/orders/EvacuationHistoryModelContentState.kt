package today.pump.presentation.model.orders

import events.UiEvent as k_2

/**
 * In Normal the model is required but the click event may be null.
 */
sealed class EvacuationHistoryModelContentState {
    object Loading : EvacuationHistoryModelContentState()

    data class Normal(
        val model: EvacuationOrderListUiModel,
        val onClickEvent: k_2?,
    ) : EvacuationHistoryModelContentState()
}
