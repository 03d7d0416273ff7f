/*
 * Builds an MVIKotlin store that keeps at most one start-app request running and folds its
 * messages into StartAppState. Resumed marks loading and launches the call in the executor's
 * coroutine scope. On success the returned osago URL is saved into the deeplink preference and the
 * response is dispatched; the reducer derives the user status from it. Failures other than
 * cancellation become the state's error, and the store emits no labels.
 */
package startapp

import api.PumpApi
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import deeplinkstore.DeeplinkPreference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import startapp.StartAppContract.Action
import startapp.StartAppContract.StartAppState
import today.pump.data.api.model.StartAppResponse
import today.pump.data.api.model.getUserStatus

/**
 * The start-app store: Resumed loads the start-app data (and keeps its osago link in the osago
 * deeplink store), Stopped cancels the load still running.
 */
class StartAppStoreFactory(
    private val storeFactory: StoreFactory,
    private val api: PumpApi,
    private val osagoStatusDeeplinkStore: DeeplinkPreference,
) {

    fun create(): Store<Action, StartAppState, Nothing> =
        storeFactory.create(
            name = "StartAppStore",
            initialState = StartAppState(),
            executorFactory = { ExecutorImpl() },
            reducer = ReducerImpl,
        )

    private sealed class Msg {
        object Loading : Msg()
        data class Loaded(val response: StartAppResponse) : Msg()
        data class Failed(val error: Throwable) : Msg()
        object Stopped : Msg()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Action, Nothing, StartAppState, Msg, Nothing>() {
        private var loading: Job? = null

        override fun executeIntent(intent: Action) {
            // Every intent cancels the previous load first, so a second Resumed restarts the
            // request and Stopped ends it; a cancelled load dispatches nothing.
            loading?.cancel()
            when (intent) {
                Action.Resumed -> {
                    dispatch(Msg.Loading)
                    loading = scope.launch {
                        try {
                            val response = api.startApp()
                            // The osago URL is stored before Loaded is dispatched, so code
                            // reacting to the new state already finds it in the preferences; an
                            // exception here dispatches Failed instead.
                            with(osagoStatusDeeplinkStore) { preferences.edit().putString(key, response.osagoUrl).apply() }
                            dispatch(Msg.Loaded(response))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            dispatch(Msg.Failed(e))
                        }
                    }
                }
                Action.Stopped -> dispatch(Msg.Stopped)
            }
        }
    }

    private object ReducerImpl : Reducer<StartAppState, Msg> {
        /**
         * Loaded builds a whole new state, which clears any old error. Failed and Stopped only
         * clear isLoading and keep the last loaded data, e.g. a failed reload still holds the
         * earlier response next to its error.
         */
        override fun StartAppState.reduce(msg: Msg): StartAppState = when (msg) {
            Msg.Loading -> copy(isLoading = true)
            is Msg.Loaded -> StartAppState(startApp = msg.response, userStatus = msg.response.getUserStatus())
            is Msg.Failed -> copy(isLoading = false, error = msg.error)
            Msg.Stopped -> copy(isLoading = false)
        }
    }
}
