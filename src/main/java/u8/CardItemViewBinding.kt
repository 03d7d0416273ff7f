/*
 * Holds the views of one card row, passed in already found, and returns the row's root as the
 * binding's root.
 */
package u8

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** The views of yandexpay_card_item. */
class CardItemViewBinding(
    private val root: View,
    @JvmField val accessoryImageCenter: ImageView,
    @JvmField val accessoryImageTop: ImageView,
    @JvmField val image: ImageView,
    @JvmField val subtitle: TextView,
    @JvmField val title: TextView,
    @JvmField val shimmer: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): View = root
}
