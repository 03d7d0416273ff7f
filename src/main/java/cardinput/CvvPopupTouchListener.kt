/*
 * Touch listener on the CVV popup's window that dismisses the popup on outside touches and
 * consumes only those.
 */
package cardinput

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment

/** Closes the CVV popup on a touch outside its window, leaving the touch to the windows behind. */
class CvvPopupTouchListener(
    private val popup: DialogFragment,
    private val window: Window
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val bounds = Rect()
        window.decorView.getHitRect(bounds)
        // A touch counts as outside when it is ACTION_OUTSIDE, or a press whose point lies outside
        // the decor view's hit rectangle. Moves and releases never count.
        val outside = event.actionMasked == MotionEvent.ACTION_OUTSIDE ||
            event.actionMasked == MotionEvent.ACTION_DOWN && !bounds.contains(event.x.toInt(), event.y.toInt())
        // Allowing state loss lets the popup close even after the host has saved its state.
        if (outside) popup.dismissAllowingStateLoss()
        return outside
    }
}
