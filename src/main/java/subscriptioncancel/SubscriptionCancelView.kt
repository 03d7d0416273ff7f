package subscriptioncancel

import subscriptioncancel.SubscriptionCancelContract.SubscriptionCancelState
import today.pump.presentation.model.subscription.SubscriptionCancellationReasonUiModel

/** What the subscription cancel screen shows. */
data class SubscriptionCancelModel(
    val state: SubscriptionCancelState,
    val isReasonEditable: Boolean,
    val isNextButtonEnabled: Boolean,
    val isCancelInProgress: Boolean,
    val isUiDisabled: Boolean,
)

sealed class SubscriptionCancelAction {
    data class ReasonSelected(val model: SubscriptionCancellationReasonUiModel) : SubscriptionCancelAction()
    data class ReasonTextChanged(val text: String) : SubscriptionCancelAction()
    object RetryClicked : SubscriptionCancelAction()
    object NextClicked : SubscriptionCancelAction()
    object CloseClicked : SubscriptionCancelAction()
}
