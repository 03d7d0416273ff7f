/*
 * Holds an avatar view's root with its image, name text and loading shimmer, as passed in by the
 * caller; getRoot hands back that root.
 */
package xb

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** The views of yandexpay_avatar_view. */
class AvatarViewBinding(
    private val root: View,
    @JvmField val image: ImageView,
    @JvmField val name: TextView,
    @JvmField val shimmer: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): View = root
}
