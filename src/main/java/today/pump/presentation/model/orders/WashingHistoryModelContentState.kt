package today.pump.presentation.model.orders

import events.UiEvent

/**
 * Sealed, so a when over it can cover Normal and Loading without an else branch.
 */
sealed class WashingHistoryModelContentState {
    /**
     * Дефолтное состояние.
     * @property model модель списка заказов мойки
     */
    data class Normal(
        val model: WashOrderListUiModel,
        val onClickEvent: UiEvent?
    ) : WashingHistoryModelContentState()

    /**
     * Состояние, когда данные обновляются.
     */
    object Loading : WashingHistoryModelContentState()
}
