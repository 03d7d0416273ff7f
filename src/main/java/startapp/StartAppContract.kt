/*
 * Groups the start-app store's two inputs and the state it keeps.
 */
package startapp

import today.pump.data.api.model.StartAppResponse
import today.pump.domain.model.MeStatus

interface StartAppContract {

    /**
     * Resumed starts the load; Stopped only clears the loading flag, and loaded data stays.
     */
    sealed class Action {
        object Resumed : Action()
        object Stopped : Action()
    }

    /** The start-app data and its user status once loaded; error holds the last failed call. */
    data class StartAppState(
        val isLoading: Boolean = false,
        val startApp: StartAppResponse? = null,
        val userStatus: MeStatus? = null,
        val error: Throwable? = null,
    )
}
