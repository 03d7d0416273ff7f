/*
 * Groups the drawer, user-profile and logout states into one data class, so its equality and copy
 * cover all three together.
 */
package today.pump.presentation.model.drawer

import logout.LogoutContract
import navigationdrawer.DrawerContract
import userprofile.UserProfileContract

data class NavigationDrawerStates(
    val state: DrawerContract.DrawerState,
    val userProfileState: UserProfileContract.UserProfileState,
    val logoutState: LogoutContract.LogoutState,
)
