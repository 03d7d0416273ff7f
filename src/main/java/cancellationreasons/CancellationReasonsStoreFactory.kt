package cancellationreasons

import cancellationreasons.CancellationReasonsContract.CancellationReasonsState
import cancellationreasons.CancellationReasonsContract.Intent
import cancellationreasons.CancellationReasonsContract.Label
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The store that sends the subscription's cancellation reason through [send]. */
class CancellationReasonsStoreFactory(
    private val storeFactory: StoreFactory,
    private val send: suspend (reason: String) -> Unit,
) {

    fun create(): Store<Intent, CancellationReasonsState, Label> =
        storeFactory.create(
            name = "CancellationReasonsStore",
            initialState = CancellationReasonsState(),
            executorFactory = { ExecutorImpl() },
            reducer = ReducerImpl,
        )

    private sealed class Msg {
        data class Text(val text: String) : Msg()
        object Sending : Msg()
        object Sent : Msg()
        data class Failed(val error: Throwable) : Msg()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Nothing, CancellationReasonsState, Msg, Label>() {
        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.ChangeText -> dispatch(Msg.Text(intent.text))
                is Intent.Send -> {
                    if (state().isSending) return
                    dispatch(Msg.Sending)
                    scope.launch {
                        try {
                            send(intent.reason)
                            dispatch(Msg.Sent)
                            publish(Label.Cancelled)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            dispatch(Msg.Failed(e))
                        }
                    }
                }
            }
        }
    }

    private object ReducerImpl : Reducer<CancellationReasonsState, Msg> {
        override fun CancellationReasonsState.reduce(msg: Msg): CancellationReasonsState = when (msg) {
            is Msg.Text -> copy(text = msg.text)
            Msg.Sending -> copy(isSending = true, error = null)
            Msg.Sent -> copy(isSending = false)
            is Msg.Failed -> copy(isSending = false, error = msg.error)
        }
    }
}
