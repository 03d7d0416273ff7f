/*
 * Intents and states of the subscription cancellation reasons store. Load moves the state from
 * Initial through Loading to Content or Error. Select only marks a row within Content.
 */
package cancellationreasons

import today.pump.domain.model.subscription.SubscriptionCancellationReasonModel

/**
 * A subscription's cancellation reasons: loaded from the backend, with the "another reason" row
 * after the listed ones, and the chosen one selected.
 */
interface CancellationReasonsContract {

    sealed class Intent {
        object Load : Intent()
        data class Select(val model: SubscriptionCancellationReasonModel) : Intent()
    }

    sealed class CancellationReasonsState {
        object Initial : CancellationReasonsState()
        object Loading : CancellationReasonsState()
        object Error : CancellationReasonsState()
        /**
         * The listed reasons come in load order, followed by the typed-reason row. Selection is
         * matched by title.
         */
        data class Content(val reasons: List<SubscriptionCancellationReasonModel>) : CancellationReasonsState()
    }
}
