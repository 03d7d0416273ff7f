/*
 * Pairs a bonus state with a user profile state in one value.
 */
package today.pump.presentation.model.stories

import bonus.BonusContract
import userprofile.UserProfileContract

data class BonusModel(
    val state: BonusContract.BonusState,
    val userState: UserProfileContract.UserProfileState
)
