/*
 * Barrel history content is either a loaded order list with an optional click event, or a loading
 * marker with no data.
 */
package today.pump.presentation.model.orders

import events.UiEvent

sealed class BarrelHistoryModelContentState {
    data class Normal(
        val model: BarrelOrderListUiModel,
        val onClickEvent: UiEvent?
    ) : BarrelHistoryModelContentState()

    object Loading : BarrelHistoryModelContentState()
}
