/*
 * Builds the MVIKotlin store behind CancelReasonsContract. Load marks LOADING and runs loadReasons
 * in the store's scope, ending in LOADED with the model's reasons or in ERROR. Select copies the
 * chosen message, and whether it is the another-reason row, straight into state.
 */
package cancelreasons

import cancelreasons.CancelReasonsContract.CancelReasonsState
import cancelreasons.CancelReasonsContract.Intent
import cancelreasons.CancelReasonsContract.Status
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import today.pump.domain.model.CancellationReasonsModel

/** The store of an order's cancellation reasons, loaded by [loadReasons]. */
class CancelReasonsStoreFactory(
    private val storeFactory: StoreFactory,
    private val loadReasons: suspend () -> CancellationReasonsModel,
) {

    fun create(): Store<Intent, CancelReasonsState, Nothing> =
        storeFactory.create(
            name = "CancelReasonsStore",
            initialState = CancelReasonsState(),
            executorFactory = { ExecutorImpl() },
            reducer = ReducerImpl,
        )

    /**
     * Messages from the executor to the reducer; Selected carries the whole intent.
     */
    private sealed class Msg {
        object Loading : Msg()
        data class Loaded(val model: CancellationReasonsModel) : Msg()
        object Failed : Msg()
        data class Selected(val intent: Intent.Select) : Msg()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Nothing, CancelReasonsState, Msg, Nothing>() {
        override fun executeIntent(intent: Intent) {
            when (intent) {
                Intent.Load -> {
                    // Each Load starts its own request, and a retry after ERROR takes this same
                    // path.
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
                is Intent.Select -> dispatch(Msg.Selected(intent))
            }
        }
    }

    private object ReducerImpl : Reducer<CancelReasonsState, Msg> {
        override fun CancelReasonsState.reduce(msg: Msg): CancelReasonsState = when (msg) {
            // Loading keeps the previous reasons, so a reload does not empty the list.
            Msg.Loading -> copy(status = Status.LOADING)
            is Msg.Loaded -> copy(status = Status.LOADED, reasons = msg.model.cancellationReasons)
            Msg.Failed -> copy(status = Status.ERROR)
            is Msg.Selected -> copy(selected = msg.intent.message, isAnotherSelected = msg.intent.isAnotherReason)
        }
    }
}
