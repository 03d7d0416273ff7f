/*
 * Frame layout that routes its touch stream into a ViewDragHelper, created lazily around a
 * PopupDragCallback bound to this layout. onInterceptTouchEvent lets the helper decide whether to
 * take over a gesture, and once it does, onTouchEvent passes every event to it.
 */
package today.pump.presentation.utils.popup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import popupdrag.PopupDragCallback

class PopupDragLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * The helper is created on the first call and reused afterwards, so both touch paths share one
     * instance.
     */
    fun getDragHelper(): ViewDragHelper {
        var helper = this.dragHelper
        if (helper == null) {
            helper = ViewDragHelper.create(this, this.dragCallback)
            this.dragHelper = helper
        }
        return helper
    }

    private var dismissListener: DismissListener? = null
    private val dragCallback: PopupDragCallback = PopupDragCallback(this)
    private var dragHelper: ViewDragHelper? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        when (ev.actionMasked) {
            // A finished or cancelled gesture aborts any drag in progress and is never
            // intercepted.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                this.getDragHelper().abort()
                return false
            }
        }
        return this.getDragHelper().shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        this.getDragHelper().processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this layout.
        return true
    }

    fun setOnDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    interface DismissListener
}
