/*
 * Attach listener that records when the CVV popup's content leaves the window. Attach events are
 * ignored.
 */
package cardinput

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import today.pump.presentation.view.CardDetailsInputView

/**
 * Watches the CVV popup's content. When the popup goes away it stamps [lastClick], so the tap on
 * the info button that closed it (an outside touch) does not open it again at once.
 */
class CvvPopupAttachListener(
    val view: CardDetailsInputView,
    private val lastClick: Ref.LongRef
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        // elapsedRealtime keeps counting through deep sleep and ignores changes to the wall clock,
        // so the stamp compares safely with later readings.
        lastClick.element = SystemClock.elapsedRealtime()
    }
}
