/*
 * A header exposing its avatar, an optional back handler and a root-flag visibility update.
 */
package rc

interface HeaderViewApi {
    var root: Boolean
    var onBackButtonClick: (() -> Unit)?

    fun getAvatar(): AvatarViewApi

    fun updateRootVisibility()
}
