/*
 * Callers set the avatar's image, name and disabled flag, then call render.
 */
package rc

import android.graphics.drawable.Drawable

interface AvatarViewApi {
    var image: Drawable?
    var name: String
    var disabled: Boolean

    fun render()
}
