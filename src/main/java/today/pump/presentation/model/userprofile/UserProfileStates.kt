/*
 * Groups the four profile screen states (avatar update, profile load, profile update and profile
 * deletion) into one immutable value, so they can be handled together.
 */
package today.pump.presentation.model.userprofile

import avatar.AvatarContract
import userprofile.UserProfileContract
import profileupdate.UpdateProfileContract
import profiledeletion.DeleteProfileContract

data class UserProfileStates(
    val updateAvatarState: AvatarContract.UpdateState,
    val profileState: UserProfileContract.UserProfileState,
    val updateProfileState: UpdateProfileContract.UpdateState,
    val deleteProfileState: DeleteProfileContract.DeleteState
)
