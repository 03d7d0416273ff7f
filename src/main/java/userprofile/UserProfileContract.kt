/*
 * Contract of the user profile store: its one action, Resumed, and the state it keeps.
 */
package userprofile

import today.pump.data.api.model.MeResponse

interface UserProfileContract {

    sealed class Action {
        object Resumed : Action()
    }

    /** The signed-in user's profile once loaded; error holds the last failed call. */
    data class UserProfileState(
        val isLoading: Boolean = false,
        val profile: MeResponse? = null,
        val error: Throwable? = null,
    )
}
