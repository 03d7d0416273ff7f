/*
 * Opens the CVV help popup from a card form's info button without stacking popups. A click goes
 * through only if its code matches, the time gate allows it and no fragment with the popup's tag
 * exists. The listener then stores the time and shows the popup.
 */
package clicks

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import today.pump.presentation.view.CardDetailsInputView

/**
 * A click listener whose [action] picks what it does. 1: the CVV info button opens the CVV popup
 * above the button, unless it is open already or was closed (or opened) under
 * [GUARD_MS] ago, as [lastClick] tells.
 */
class ClickActionListener(
    private val action: Int,
    private val view: CardDetailsInputView,
    private val lastClick: Ref.LongRef,
    private val attachListener: View.OnAttachStateChangeListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (action != OPEN_CVV_POPUP) return
        val now = SystemClock.elapsedRealtime()
        // Zero means nothing has been opened through this holder yet, so the first click passes.
        // With lastClick 1000 and now 1300, 300 < 500, so that click is dropped.
        if (lastClick.element != 0L && now - lastClick.element < GUARD_MS) return
        // The chain of wrapped contexts is walked up to the hosting FragmentActivity, and a view
        // outside one opens no popup.
        val fragmentManager = view.context.findActivity()?.supportFragmentManager ?: return
        if (fragmentManager.findFragmentByTag(CardDetailsInputView.CvvPopupFragment.TAG) != null) return
        // Stamped before showing, so the time gate holds even if the tag lookup does not yet see
        // the new popup.
        lastClick.element = now
        CardDetailsInputView.CvvPopupFragment(v, attachListener)
            .show(fragmentManager, CardDetailsInputView.CvvPopupFragment.TAG)
    }

    private tailrec fun Context.findActivity(): FragmentActivity? = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    companion object {
        const val OPEN_CVV_POPUP = 1
        const val GUARD_MS = 500L
    }
}
