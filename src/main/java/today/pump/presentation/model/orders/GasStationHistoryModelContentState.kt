/*
 * Normal carries an order row and its onClickEvent; Loading is one shared placeholder object with
 * no data.
 */
package today.pump.presentation.model.orders

import events.UiEvent

sealed class GasStationHistoryModelContentState {
    data class Normal(
        val order: GasStationOrderListUiModel,
        val onClickEvent: UiEvent,
    ) : GasStationHistoryModelContentState()

    object Loading : GasStationHistoryModelContentState()
}
