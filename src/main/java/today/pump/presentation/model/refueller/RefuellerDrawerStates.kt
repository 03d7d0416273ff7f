/*
 * Holds the user profile, logout and start-app states together in one immutable data class value.
 */
package today.pump.presentation.model.refueller

import startapp.StartAppContract
import logout.LogoutContract
import userprofile.UserProfileContract

data class RefuellerDrawerStates(
    val userProfileState: UserProfileContract.UserProfileState,
    val logoutState: LogoutContract.LogoutState,
    val startAppState: StartAppContract.StartAppState
)
