/*
 * Adds system-bar heights to a view's padding without piling up across repeated inset passes.
 */
package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import viewutil.ViewUtils

/** Pads the view's top by the status bar's height on top of its own padding. */
fun View.applyStatusBarInsets() {
    // Captured once, so each pass adds to the original value: 16 px of padding and a 24 px bar
    // give 40 every time, never 64.
    val top = paddingTop
    ViewUtils.doOnApplyInsets(this) { v, insets ->
        v.setPadding(v.paddingLeft, top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.paddingRight, v.paddingBottom)
        // Returned unconsumed so that child views still receive them.
        insets
    }
}

/** Pads the view's bottom by the navigation bar's height on top of its own padding. */
fun View.applyNavigationBarInsets() {
    val bottom = paddingBottom
    ViewUtils.doOnApplyInsets(this) { v, insets ->
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
}
