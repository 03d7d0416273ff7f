package today.pump.presentation.model.orders

import events.UiEvent as ClickEvent

/**
 * Loading is a placeholder row carrying no order or click event.
 */
sealed class GasStationHistoryModelContentState {
    data class Normal(
        val order: GasStationOrderListUiModel,
        val onClickEvent: ClickEvent,
    ) : GasStationHistoryModelContentState()

    object Loading : GasStationHistoryModelContentState()
}
