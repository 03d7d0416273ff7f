/*
 * Types shared by the subscription cancel screen and its fragment: the load phase of the reason
 * list, the flags the fragment derives for the view, and the actions the view emits.
 */
package subscriptioncancel

import today.pump.presentation.model.subscription.SubscriptionCancellationReasonUiModel

/** The subscription cancel screen's reason list. */
sealed class SubscriptionCancelState {
    object Initial : SubscriptionCancelState()
    object Loading : SubscriptionCancelState()
    object Error : SubscriptionCancelState()
    data class Content(val items: List<SubscriptionCancellationReasonUiModel>) : SubscriptionCancelState()
}

/** What the subscription cancel screen shows. */
data class SubscriptionCancelModel(
    val state: SubscriptionCancelState,
    val isReasonEditable: Boolean,
    val isNextButtonEnabled: Boolean,
    val isCancelInProgress: Boolean,
    val isUiDisabled: Boolean,
)

/**
 * The fragment routes these: a selection and Retry go to the reasons store, typed text and Next go
 * to the cancel store, and Close exits.
 */
sealed class SubscriptionCancelAction {
    data class ReasonSelected(val model: SubscriptionCancellationReasonUiModel) : SubscriptionCancelAction()
    data class ReasonTextChanged(val text: String) : SubscriptionCancelAction()
    object RetryClicked : SubscriptionCancelAction()
    object NextClicked : SubscriptionCancelAction()
    object CloseClicked : SubscriptionCancelAction()
}
