/*
 * Holds an inflated root and its plus text view; getRoot returns the root passed in.
 */
package q9

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of yandexpay_view_plus_points. */
class PlusPointsBinding(
    private val rootView: View,
    @JvmField val plusText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
