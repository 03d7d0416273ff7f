/*
 * Holds the header's avatar, back button and logo views; getRoot returns the root view given.
 */
package ub

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of yandexpay_view_header. */
class HeaderViewBinding(
    private val rootView: View,
    @JvmField val yandexpayAvatar: View,
    @JvmField val yandexpayBackButton: TextView,
    @JvmField val yandexpayMainLogoTitle: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
