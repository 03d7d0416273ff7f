/*
 * Holds the loading button layout's views exactly as its creator passes them, with no bind
 * factory.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of view_common_loading_button. */
class ViewCommonLoadingButtonBinding(
    private val rootView: FrameLayout,
    @JvmField val clbBackground: View,
    @JvmField val clbLoading: LinearLayout,
    @JvmField val clbLoadingBackground: View,
    @JvmField val clbText: TextView,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    /**
     * Returns the FrameLayout root typed as a plain View.
     */
    override fun getRoot(): View = rootView
}
