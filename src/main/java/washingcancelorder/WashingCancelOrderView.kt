/*
 * View-side types of the wash order cancel screen: the state that toViewState builds and the
 * actions the view emits.
 */
package washingcancelorder

import today.pump.presentation.model.washing.WashingCancellationReasonUiModel

/** What the wash order cancel screen shows. */
data class WashingCancelOrderState(
    val status: CancelOrderStatus,
    val isInputEnabled: Boolean,
    val isSubmitEnabled: Boolean,
    val isLoading: Boolean,
    val isUiDisabled: Boolean,
)

/** The reason list: not asked yet, loading, failed, or its reasons. */
sealed class CancelOrderStatus {
    object Initial : CancelOrderStatus()
    object Loading : CancelOrderStatus()
    object Error : CancelOrderStatus()
    /**
     * Reasons in display order, with the another-reason row last.
     */
    data class Content(val reasons: List<WashingCancellationReasonUiModel>) : CancelOrderStatus()
}

sealed class WashingCancelOrderAction {
    data class ReasonSelected(val model: WashingCancellationReasonUiModel) : WashingCancelOrderAction()
    /**
     * The typed text; it goes to the cancel store, not the reasons store.
     */
    data class ReasonTextChanged(val text: String) : WashingCancelOrderAction()
    /**
     * Asks for the reasons again after a failed load.
     */
    object RetryClicked : WashingCancelOrderAction()
    /**
     * Sends nothing when no reason can be built from the choice and the text.
     */
    object SubmitClicked : WashingCancelOrderAction()
    object CloseClicked : WashingCancelOrderAction()
}
