/*
 * A RecyclerView decoration that reserves room under each row and draws the divider in it.
 */
package views

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider] under every item but the last, from [startInset] pixels in to the list's end. */
class DrawableDividerDecoration(private val divider: Drawable, private val startInset: Int) : RecyclerView.ItemDecoration() {

    /**
     * Compares the adapter position with the last index: for example, 5 items make position 4
     * last. With no adapter, the last index is -1.
     */
    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Keeps divider-high space below every row but the last, so rows and dividers never
        // overlap.
        outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the attached children are drawn, in child order.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (isLast(child, parent)) continue
            // The divider starts at the child's bottom, inside the space that getItemOffsets
            // keeps.
            val top = child.bottom
            divider.setBounds(parent.paddingLeft + startInset, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
