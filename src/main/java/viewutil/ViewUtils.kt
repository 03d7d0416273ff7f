package viewutil

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object ViewUtils {

    /** Hands the view's window insets to [handler], now and whenever they change. */
    fun doOnApplyInsets(view: View, handler: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, handler)
        ViewCompat.requestApplyInsets(view)
    }
}
