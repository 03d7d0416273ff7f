/*
 * A DiffUtil callback that compares two snapshots of wash option rows.
 */
package washoption

import androidx.recyclerview.widget.DiffUtil
import today.pump.presentation.model.washing.WashOptionUiModel

/** The same option is the same id; its contents changed when any shown field did. */
class WashOptionDiffCallback(
    private val oldItems: List<WashOptionUiModel>,
    private val newItems: List<WashOptionUiModel>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    /**
     * Matching ids mean the same row, so a selection change is an in-place update rather than a
     * remove and insert.
     */
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition].model.id == newItems[newPosition].model.id
    /**
     * Compared with equals on the whole UI model.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = oldItems[oldPosition] == newItems[newPosition]
}
