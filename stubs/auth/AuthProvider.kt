// Stand-in for the SDK's sign-in service (an account sign-in that is not rebuilt here): a plain
// stand-in that lets the code run. It signs in the account it is given and tells its subscribers.
package auth

import android.graphics.drawable.Drawable
import user.UserState

class AuthProvider {
    private var state: UserState = UserState.Unauthorized

    private val listeners = mutableListOf<(UserState) -> Unit>()

    fun currentState(): UserState = state

    /** [listener] hears every later sign-in. */
    fun subscribe(listener: (UserState) -> Unit) {
        listeners += listener
    }

    fun signIn(name: String, avatar: Drawable?, avatarHidden: Boolean = false) {
        state = UserState.Authorized(name, avatar, avatarHidden)
        listeners.toList().forEach { it(state) }
    }
}
