/*
 * View binding that holds the arrowed loading button's views, which are found elsewhere and passed
 * in. getRoot returns the FrameLayout they sit in.
 */
package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of view_arrowed_loading_button. */
class ArrowedLoadingButtonBinding(
    private val rootView: FrameLayout,
    @JvmField val content: LinearLayout,
    @JvmField val loading: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
