/*
 * Holds the checkout button's views: one Group for the price content and one for progress
 * indication, plus the price text, progress bar, progress title and shimmer; each Group switches
 * its member views' visibility together.
 */
package xb

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout

/** The views of yandexpay_checkout_button. */
class CheckoutButtonBinding(
    private val rootView: View,
    @JvmField val yandexpayButtonContainer: Group,
    @JvmField val yandexpayCheckoutButtonPrice: TextView,
    @JvmField val yandexpayCheckoutProgressIndicationGroup: Group,
    @JvmField val yandexpayProgressBar: ProgressBar,
    @JvmField val yandexpayProgressIndicationTitle: TextView,
    @JvmField val yandexpayShimmer: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
