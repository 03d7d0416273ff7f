/*
 * Replaces the container's padding with the system bar insets on each pass, overwriting its
 * earlier padding rather than adding to it.
 */
package mainscreen

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Pads the screens' container for the system bars drawn over it. */
object ContainerInsetsHandler : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // CONSUMED keeps these insets from reaching the container's children.
        return WindowInsetsCompat.CONSUMED
    }
}
