/*
 * Fades a view with its ViewPropertyAnimator and switches its visibility around the animation.
 */
package viewanim

import android.view.View

/**
 * Fades the view in (made visible first) or out (GONE at the end) over [duration] ms, then calls
 * [onEnd]. A new fade cancels the one running, so the last call decides the final state.
 */
fun View.fade(visible: Boolean, duration: Long, onEnd: (() -> Unit)?) {
    // Canceling skips the old fade's end action, so its GONE cannot land after a later show.
    animate().cancel()
    if (visible) {
        // A view that is already visible fades up from its current alpha instead of jumping to 0.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(duration).withEndAction { onEnd?.invoke() }.start()
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = View.GONE
            onEnd?.invoke()
        }.start()
    }
}
