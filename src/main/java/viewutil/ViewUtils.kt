/*
 * Window-insets helpers built on ViewCompat.
 */
package viewutil

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ViewUtils {

    /** Hands the view's window insets to [handler], now and whenever they change. */
    fun doOnApplyInsets(view: View, handler: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, handler)
        // Requesting insets right away makes the handler run even for a view that already received
        // its insets.
        ViewCompat.requestApplyInsets(view)
    }

    /** Pads [view] by the system bars' insets on top of its own padding. */
    fun setupInsets(view: View) {
        // The padding is read once. Each inset pass adds the bars to these values, so the padding
        // never piles up: a top of 16 with a 24 px status bar gives 40 on every pass.
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        doOnApplyInsets(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
            // The insets are returned as given, so they are not consumed here.
            insets
        }
    }
}
