/*
 * A RecyclerView whose onTouchEvent always returns false, so touches reaching the list itself are
 * never handled as drags or scrolls.
 */
package today.pump.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class StaticRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(
        event: MotionEvent?
    ) = false
}
