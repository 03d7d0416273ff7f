/*
 * Compares two refuel-time lists for DiffUtil by title.
 */
package j00

import androidx.recyclerview.widget.DiffUtil
import gx.RefuelTimeItem

class RefuelTimeDiffCallback(
    private val oldItems: List<RefuelTimeItem>,
    private val newItems: List<RefuelTimeItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Identity is the title alone, so a renamed item counts as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].title == newItems[newItemPosition].title

    /**
     * With title as the only field, this is true whenever the items match, so no change is ever
     * reported as a content update.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
