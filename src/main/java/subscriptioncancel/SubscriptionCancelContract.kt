package subscriptioncancel

import today.pump.presentation.model.subscription.SubscriptionCancellationReasonUiModel

/**
 * The subscription cancel screen's reason list: loaded from the backend, with the "another reason"
 * row after the listed ones, and the chosen row selected. Its state is the screen's list state.
 */
interface SubscriptionCancelContract {

    sealed class Intent {
        object Load : Intent()
        data class Select(val model: SubscriptionCancellationReasonUiModel) : Intent()
    }

    sealed class SubscriptionCancelState {
        object Initial : SubscriptionCancelState()
        object Loading : SubscriptionCancelState()
        object Error : SubscriptionCancelState()
        data class Content(val items: List<SubscriptionCancellationReasonUiModel>) : SubscriptionCancelState()
    }
}
