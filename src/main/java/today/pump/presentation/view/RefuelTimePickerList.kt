/*
 * Shows a vertical list of refuel times that snaps to one item. setData diffs the new items
 * against the adapter's current ones and applies only the changes. When scrolling settles, the
 * scroll listener reports a position, and dispatchSelectedItem maps it back to an item for the
 * callback set through setValueChangedListener. The adapter is created lazily on its first use
 * during init.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import g30.RefuelTimeSnapListener
import gx.RefuelTimeItem
import j00.RefuelTimeAdapter
import j00.RefuelTimeDiffCallback
import today.pump.R

class RefuelTimePickerList(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val viewCache = mutableMapOf<Int, View>()

    private val refuelTimeAdapter: RefuelTimeAdapter by lazy { RefuelTimeAdapter() }

    private var valueChangedListener: ((RefuelTimeItem) -> Unit)? = null

    init {
        inflate(context, R.layout.view_refuel_time_picker_list, this)
        val snapHelper = LinearSnapHelper()
        findCachedView<FadingEdgeRecyclerView>(R.id.rtpList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = refuelTimeAdapter
            snapHelper.attachToRecyclerView(this)
            onFlingListener = snapHelper
            // The snap helper that settles the fling is the same one the scroll listener uses, so
            // the position it reports matches the item that was snapped to.
            addOnScrollListener(RefuelTimeSnapListener(snapHelper) { position -> dispatchSelectedItem(position) })
        }
    }

    fun setData(list: List<RefuelTimeItem>) {
        val adapter = refuelTimeAdapter
        // The diff must be calculated before the items are cleared. Otherwise it would compare an
        // empty list with the new one and dispatch a full insert instead of the real moves and
        // changes.
        val diffResult = DiffUtil.calculateDiff(RefuelTimeDiffCallback(adapter.items, list))
        adapter.items.clear()
        // The adapter keeps its own copy of the items, so later changes to the caller's list do
        // not reach it.
        adapter.items.addAll(list)
        diffResult.dispatchUpdatesTo(adapter)
    }

    /**
     * Passing null stops selections from being reported.
     */
    fun setValueChangedListener(listener: ((RefuelTimeItem) -> Unit)?) {
        valueChangedListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        val view = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
        return view as T
    }

    // Passes the item at the given adapter position, if there is one, to the listener
    private fun dispatchSelectedItem(childPosition: Int) {
        // A negative or out-of-range position is dropped by getOrNull, and nothing is reported
        // when no listener is set.
        refuelTimeAdapter.items
            .getOrNull(childPosition)
            ?.let { valueChangedListener?.invoke(it) }
    }
}
