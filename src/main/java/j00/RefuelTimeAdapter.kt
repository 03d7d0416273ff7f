/*
 * Shows refuel-time titles as TextView rows. Because items is public and mutable and the adapter
 * never notifies itself, whoever edits items must also dispatch the change, for example from a
 * RefuelTimeDiffCallback result.
 */
package j00

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gx.RefuelTimeItem
import today.pump.R

/** Shows [items] one title a row; the owner changes the list and dispatches the updates. */
class RefuelTimeAdapter : RecyclerView.Adapter<RefuelTimeAdapter.ViewHolder>() {
    val items: MutableList<RefuelTimeItem> = mutableListOf()

    /**
     * The row layout's root must be a TextView or the cast throws, and attachToRoot false leaves
     * attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_refuel_time, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].title
    }

    override fun getItemCount() = items.size

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
