package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import viewutil.ViewUtils

/** Pads the view's top by the status bar's height, on top of its own padding. */
fun View.applyStatusBarInsets() = padBy(WindowInsetsCompat.Type.statusBars())

/** Pads the view's sides and bottom by the navigation bar, on top of its own padding. */
fun View.applyNavigationBarInsets() = padBy(WindowInsetsCompat.Type.navigationBars())

private fun View.padBy(types: Int) {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewUtils.doOnApplyInsets(this) { view, windowInsets ->
        val bars = windowInsets.getInsets(types)
        view.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
        windowInsets
    }
}
