/*
 * Converts platform insets to the compat form once, so callers read the status bar height without
 * null checks.
 */
package insets

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** Reads window insets that may be missing (a view not attached yet gives none). */
class WindowInsetsWrapper private constructor(private val insets: WindowInsetsCompat?) {

    /** The status bar's height above the content; 0 without insets. */
    fun insetHeight(): Int = insets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

    companion object {
        /**
         * A null insets argument makes insetHeight return 0, and view is only passed on to the
         * compat conversion.
         */
        @JvmStatic
        fun from(insets: WindowInsets?, view: View?) =
            WindowInsetsWrapper(insets?.let { WindowInsetsCompat.toWindowInsetsCompat(it, view) })
    }
}
