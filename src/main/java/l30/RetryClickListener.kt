/*
 * Debounces clicks with a flag that a delayed post on owner clears.
 */
package l30

import android.view.View

/**
 * Passes a click to [listener]. With [preventDoubleClick], clicks are ignored for
 * [GUARD_MS] after one gets through; the guard is lifted through [owner]'s message queue.
 */
class RetryClickListener(
    private val preventDoubleClick: Boolean,
    private val owner: View,
    private val listener: (() -> Unit)?
) : View.OnClickListener {
    private var guarded = false

    override fun onClick(v: View?) {
        if (guarded) return
        if (preventDoubleClick) {
            // Set before listener runs, so a click triggered from inside listener is already
            // refused.
            guarded = true
            owner.postDelayed({ guarded = false }, GUARD_MS)
        }
        // A null listener still arms the guard, so the click is swallowed.
        listener?.invoke()
    }

    companion object {
        const val GUARD_MS = 500L
    }
}
