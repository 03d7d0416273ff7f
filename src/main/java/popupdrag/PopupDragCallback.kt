/*
 * Backs the ViewDragHelper of PopupDragLayout. Capture records the child's start position, and the
 * clamps pin it horizontally and keep it at or below its start top. On release the child settles
 * back or to the layout's bottom, the settle runnable reposts itself each frame while
 * continueSettling is true, and reaching idle after a dismissal hides the layout.
 */
package popupdrag

import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import today.pump.presentation.utils.popup.PopupDragLayout

/**
 * Lets the popup's child be dragged down only. Released past a third of its height, it slides out
 * below the layout and the layout is hidden; otherwise it slides back.
 */
class PopupDragCallback(private val layout: PopupDragLayout) : ViewDragHelper.Callback() {
    private var startLeft = 0
    private var startTop = 0
    private var dismissing = false

    private val settle = object : Runnable {
        override fun run() {
            if (layout.getDragHelper().continueSettling(true)) ViewCompat.postOnAnimation(layout, this)
        }
    }

    /**
     * Refuses new drags while a dismissal is still sliding out.
     */
    override fun tryCaptureView(child: View, pointerId: Int) = !dismissing

    override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
        startLeft = capturedChild.left
        startTop = capturedChild.top
    }

    override fun getViewVerticalDragRange(child: View) = layout.height

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = startLeft

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = maxOf(top, startTop)

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        // Uses integer thirds: a 300 px child dragged 120 px down exceeds 100 and dismisses, while
        // one dragged 90 px settles back.
        dismissing = releasedChild.top - startTop > releasedChild.height / 3
        val helper = layout.getDragHelper()
        if (helper.settleCapturedViewAt(startLeft, if (dismissing) layout.height else startTop)) {
            ViewCompat.postOnAnimation(layout, settle)
        } else {
            // settleCapturedViewAt returns false when there is nothing to move, so idle is
            // signalled here and a dismissal still hides the layout.
            onViewDragStateChanged(ViewDragHelper.STATE_IDLE)
        }
    }

    override fun onViewDragStateChanged(state: Int) {
        if (state == ViewDragHelper.STATE_IDLE && dismissing) {
            dismissing = false
            layout.visibility = View.GONE
        }
    }
}
