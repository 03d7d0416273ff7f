/*
 * Builds the MVIKotlin store that cancels an order. ChangeText only updates the text. Cancel sets
 * loading and runs the cancel lambda in the store's scope. On success it clears loading and
 * publishes Cancelled; on failure it clears loading and keeps the error. The reason sent is the
 * one in the intent, not the text in state.
 */
package cancelorder

import cancelorder.CancelOrderContract.CancelOrderState
import cancelorder.CancelOrderContract.Intent
import cancelorder.CancelOrderContract.Label
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The store that cancels an order through [cancel] with the reason given. */
class CancelOrderStoreFactory(
    private val storeFactory: StoreFactory,
    private val cancel: suspend (reason: String) -> Unit,
) {

    fun create(): Store<Intent, CancelOrderState, Label> =
        storeFactory.create(
            name = "CancelOrderStore",
            initialState = CancelOrderState(),
            executorFactory = { ExecutorImpl() },
            reducer = ReducerImpl,
        )

    private sealed class Msg {
        data class Text(val text: String) : Msg()
        object Loading : Msg()
        object Cancelled : Msg()
        data class Failed(val error: Throwable) : Msg()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Nothing, CancelOrderState, Msg, Label>() {
        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.ChangeText -> dispatch(Msg.Text(intent.text))
                is Intent.Cancel -> {
                    // A Cancel that arrives while one is running is dropped, so a double tap sends
                    // only one request.
                    if (state().isLoading) return
                    dispatch(Msg.Loading)
                    scope.launch {
                        try {
                            cancel(intent.reason)
                            dispatch(Msg.Cancelled)
                            // The label goes out only after the reducer has cleared loading.
                            publish(Label.Cancelled)
                        } catch (e: CancellationException) {
                            // Rethrown so that disposing the store ends the request quietly
                            // instead of recording an error.
                            throw e
                        } catch (e: Exception) {
                            // The error stays in state until the next Cancel clears it at Loading.
                            // The typed text is kept for a retry.
                            dispatch(Msg.Failed(e))
                        }
                    }
                }
            }
        }
    }

    private object ReducerImpl : Reducer<CancelOrderState, Msg> {
        override fun CancelOrderState.reduce(msg: Msg): CancelOrderState = when (msg) {
            is Msg.Text -> copy(text = msg.text)
            Msg.Loading -> copy(isLoading = true, error = null)
            Msg.Cancelled -> copy(isLoading = false)
            is Msg.Failed -> copy(isLoading = false, error = msg.error)
        }
    }
}
