/*
 * A generic reason list: the adapter binds each row through the message and isSelected functions,
 * and the diff callback matches rows by the same message function. The two subscription subclasses
 * fix both to the message and isSelected of SubscriptionCancellationReasonUiModel.
 */
package reasonlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import today.pump.R
import today.pump.presentation.model.subscription.SubscriptionCancellationReasonUiModel

/**
 * The cancel screens' reason list: one checkable row a reason, showing [message] and checked when
 * [isSelected]; a tap gives the row's item to [onReasonSelected]. The owner fills [items] and
 * dispatches the changes.
 */
open class ReasonListAdapter<T>(
    private val message: (T) -> String,
    private val isSelected: (T) -> Boolean,
    private val onReasonSelected: (T) -> Unit,
) : RecyclerView.Adapter<ReasonListAdapter.ReasonViewHolder>() {

    /**
     * The adapter is never told when this list changes, so the owner edits it in place and then
     * calls the notify methods or dispatches a diff.
     */
    val items: MutableList<T> = mutableListOf()

    class ReasonViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    /**
     * The item layout's root must be a CheckedTextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_reason, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = message(item)
        holder.text.isChecked = isSelected(item)
        // The listener captures the item bound now, and each bind replaces it, so a recycled row
        // reports its current item.
        holder.text.setOnClickListener { onReasonSelected(item) }
    }

    override fun getItemCount() = items.size
}

/** Reasons are the same row when their messages match, and unchanged when they are equal. */
open class ReasonListDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val message: (T) -> String,
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
    /**
     * Rows are keyed by message, so two reasons sharing one message in a list count as the same
     * row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        message(oldItems[oldItemPosition]) == message(newItems[newItemPosition])
    /**
     * Compares with equals, so a changed selection is rebound only if the model's equals includes
     * isSelected.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}

class CancellationReasonAdapter(onReasonSelected: (SubscriptionCancellationReasonUiModel) -> Unit) :
    ReasonListAdapter<SubscriptionCancellationReasonUiModel>({ it.message }, { it.isSelected }, onReasonSelected)

class CancellationReasonDiffCallback(
    oldItems: List<SubscriptionCancellationReasonUiModel>,
    newItems: List<SubscriptionCancellationReasonUiModel>,
) : ReasonListDiffCallback<SubscriptionCancellationReasonUiModel>(oldItems, newItems, { it.message })
