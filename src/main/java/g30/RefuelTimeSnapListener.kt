/*
 * Reports a snap position only after scrolling settles.
 */
package g30

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** When the list comes to rest, reports the adapter position of the item [snapHelper] snapped to. */
class RefuelTimeSnapListener(
    private val snapHelper: SnapHelper,
    private val onItemSnapped: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // With no layout manager or no snap view, nothing is reported for this stop.
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        // getPosition gives the adapter position of the view that snapHelper chose.
        onItemSnapped(layoutManager.getPosition(snapView))
    }
}
