/*
 * Builds the MVIKotlin store behind CancellationReasonsContract. The executor turns Load into
 * Loading, then runs loadReasons in the store's scope and dispatches the titles or a failure.
 * Select is passed on unchanged. The reducer turns the titles into unselected predefined models
 * plus the another-reason model, and marks as selected every row whose title matches the chosen
 * one.
 */
package cancellationreasons

import cancellationreasons.CancellationReasonsContract.CancellationReasonsState
import cancellationreasons.CancellationReasonsContract.Intent
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import today.pump.domain.model.subscription.SubscriptionCancellationReasonModel
import today.pump.domain.model.subscription.SubscriptionCancellationReasonType

/** The store of a subscription's cancellation reasons: [loadReasons] gives their titles, [anotherReason] titles the typed one. */
class CancellationReasonsStoreFactory(
    private val storeFactory: StoreFactory,
    private val anotherReason: String,
    private val loadReasons: suspend () -> List<String>,
) {

    fun create(): Store<Intent, CancellationReasonsState, Nothing> =
        storeFactory.create(
            name = "CancellationReasonsStore",
            initialState = CancellationReasonsState.Initial,
            executorFactory = { ExecutorImpl() },
            reducer = ReducerImpl,
        )

    /**
     * Internal results the executor hands to the reducer; they never leave the store.
     */
    private sealed class Msg {
        object Loading : Msg()
        data class Loaded(val titles: List<String>) : Msg()
        object Failed : Msg()
        data class Selected(val model: SubscriptionCancellationReasonModel) : Msg()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Nothing, CancellationReasonsState, Msg, Nothing>() {
        override fun executeIntent(intent: Intent) {
            when (intent) {
                Intent.Load -> {
                    // Loading is shown before the request starts. Each Load launches its own
                    // request, so every Load ends in its own Loaded or Failed.
                    dispatch(Msg.Loading)
                    scope.launch {
                        try {
                            dispatch(Msg.Loaded(loadReasons()))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            dispatch(Msg.Failed)
                        }
                    }
                }
                is Intent.Select -> dispatch(Msg.Selected(intent.model))
            }
        }
    }

    /**
     * Example: titles ["Too expensive"] give Content holding "Too expensive" as Predefined and
     * then the anotherReason title as Another, both unselected.
     */
    private val ReducerImpl = Reducer<CancellationReasonsState, Msg> { msg ->
        when (msg) {
            Msg.Loading -> CancellationReasonsState.Loading
            is Msg.Loaded -> CancellationReasonsState.Content(
                msg.titles.map { SubscriptionCancellationReasonModel(it, false, SubscriptionCancellationReasonType.Predefined) } +
                    SubscriptionCancellationReasonModel(anotherReason, false, SubscriptionCancellationReasonType.Another)
            )
            Msg.Failed -> CancellationReasonsState.Error
            is Msg.Selected -> (this as? CancellationReasonsState.Content)?.let { content ->
                CancellationReasonsState.Content(content.reasons.map { it.copy(isSelected = it.title == msg.model.title) })
            } ?: this
        }
    }
}
