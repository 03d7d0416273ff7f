/*
 * Pairs the gas station checkout state with the user profile state so both travel as one value.
 */
package today.pump.presentation.model.gasstation

import userprofile.UserProfileContract.UserProfileState
import zn.GasStationCheckoutContract.GasStationCheckoutState

data class GasStationCheckoutStates(
    val state: GasStationCheckoutState,
    val userProfileState: UserProfileState
)
