/*
 * Sealed sign-in state: either no user, or one with a name and an optional avatar.
 */
package user

import android.graphics.drawable.Drawable

/** Whether a user is signed in to the SDK, and who. */
sealed class UserState {
    object Unauthorized : UserState()

    data class Authorized(val name: String, val avatar: Drawable?, val avatarHidden: Boolean) : UserState()
}
