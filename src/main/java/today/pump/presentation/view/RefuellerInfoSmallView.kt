/*
 * Inflates a small refueller info layout into a LinearLayout, and its only public operation clears
 * the avatar image. The avatar view is looked up once and then served from viewCache.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import today.pump.R

class RefuellerInfoSmallView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        View.inflate(context, R.layout.view_refueller_info_small, this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        val view = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
        return view as T
    }

    /**
     * Removes all related to avatar content
     */
    fun clearAvatar() {
        // Both the background and any Glide request bound to the view are cleared, so a load still
        // in flight cannot put an image back afterwards.
        findCachedView<ImageView>(R.id.avatarImageVRIS).background = null
        Glide.with(findCachedView<ImageView>(R.id.avatarImageVRIS))
            .clear(findCachedView<ImageView>(R.id.avatarImageVRIS))
    }
}
