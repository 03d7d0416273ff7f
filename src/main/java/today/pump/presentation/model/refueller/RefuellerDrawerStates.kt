package today.pump.presentation.model.refueller

import hn.StartAppContract
import qp.LogoutStates
import sp.UserProfileContract

/**
 * Only the logout field is narrowed to its Content case; the other two accept any contract State.
 */
data class RefuellerDrawerStates(
    val userProfileState: UserProfileContract.State,
    val logoutState: LogoutStates.Content,
    val startAppState: StartAppContract.State
)
