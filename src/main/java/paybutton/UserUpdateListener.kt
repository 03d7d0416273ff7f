/*
 * Any state other than Authorized clears cardImage. CardUpdateListener reads that same value the
 * next time it redraws the button.
 */
package paybutton

import user.UserState

/** Puts a newly signed-in user's avatar (null when hidden or signed out) on the SDK's image. */
class UserUpdateListener(private val facade: PayButtonFacade) : (UserState) -> Unit {
    override fun invoke(state: UserState) {
        facade.sdk.cardImage.value = (state as? UserState.Authorized)?.takeIf { !it.avatarHidden }?.avatar
    }
}
