/*
 * Holds the retry-empty view's message, retry button and root layout; the root is returned as a
 * plain View.
 */
package u8

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of view_retry_empty. */
class RetryEmptyViewBinding(
    private val rootView: LinearLayout,
    @JvmField val emptyMessageREV: TextView,
    @JvmField val retryREV: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
