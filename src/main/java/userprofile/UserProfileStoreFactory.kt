/*
 * Builds an MVIKotlin store that fetches the signed-in user's profile from PumpApi each time it
 * receives Resumed. The executor marks loading, runs api.me in the store's coroutine scope, and
 * dispatches the result or the failure as a message. The reducer folds those messages into
 * UserProfileState. A newer Resumed cancels the load still running, so only the latest call can
 * finish, and the store publishes no labels.
 */
package userprofile

import api.PumpApi
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import today.pump.data.api.model.MeResponse
import userprofile.UserProfileContract.Action
import userprofile.UserProfileContract.UserProfileState

/** The user-profile store: Resumed loads the signed-in user's profile. */
class UserProfileStoreFactory(
    private val storeFactory: StoreFactory,
    private val api: PumpApi,
) {

    fun create(): Store<Action, UserProfileState, Nothing> =
        storeFactory.create(
            name = "UserProfileStore",
            initialState = UserProfileState(),
            executorFactory = { ExecutorImpl() },
            reducer = ReducerImpl,
        )

    private sealed class Msg {
        object Loading : Msg()
        data class Loaded(val profile: MeResponse) : Msg()
        data class Failed(val error: Throwable) : Msg()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Action, Nothing, UserProfileState, Msg, Nothing>() {
        /**
         * The load in flight, if any, kept so the next Resumed can cancel it.
         */
        private var loading: Job? = null

        override fun executeIntent(intent: Action) {
            when (intent) {
                Action.Resumed -> {
                    // Cancelling first means an older, slower response can never overwrite a newer
                    // one.
                    loading?.cancel()
                    dispatch(Msg.Loading)
                    loading = scope.launch {
                        try {
                            dispatch(Msg.Loaded(api.me()))
                        } catch (e: CancellationException) {
                            // Rethrown so that cancellation, by a newer Resumed or by the store's
                            // scope ending, stops the coroutine instead of being stored as an
                            // error.
                            throw e
                        } catch (e: Exception) {
                            // Any other exception becomes the state's error.
                            dispatch(Msg.Failed(e))
                        }
                    }
                }
            }
        }
    }

    private object ReducerImpl : Reducer<UserProfileState, Msg> {
        /**
         * Loading keeps the previous profile and error. Loaded rebuilds the state from defaults,
         * which clears isLoading and any old error. Failed keeps the last good profile next to the
         * new error.
         */
        override fun UserProfileState.reduce(msg: Msg): UserProfileState = when (msg) {
            Msg.Loading -> copy(isLoading = true)
            is Msg.Loaded -> UserProfileState(profile = msg.profile)
            is Msg.Failed -> copy(isLoading = false, error = msg.error)
        }
    }
}
