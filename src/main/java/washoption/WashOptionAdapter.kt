/*
 * A RecyclerView adapter for the wash's options that shares one ExoPlayer among its rows. Callers
 * fill items and notify the adapter themselves. Each bind sets the row's texts, selection and
 * video from its item.
 */
package washoption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import today.pump.R
import today.pump.domain.model.wash.WashOptionsModel
import today.pump.presentation.model.washing.WashOptionUiModel
import viewutils.setVisible

/**
 * The wash's options; the selected one is marked and shows [player]'s video behind it. A tap hands
 * the option's model to [onOptionClick].
 */
class WashOptionAdapter(
    private val player: ExoPlayer,
    private val onOptionClick: (WashOptionsModel) -> Unit,
) : RecyclerView.Adapter<WashOptionAdapter.Holder>() {

    /**
     * Filled from outside and never changed by the adapter, so the caller must report every change
     * to it.
     */
    val items: MutableList<WashOptionUiModel> = mutableListOf()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val video: PlayerView = view.findViewById(R.id.wash_option_video)
        val title: TextView = view.findViewById(R.id.wash_option_title)
        val duration: TextView = view.findViewById(R.id.wash_option_duration)
        val price: TextView = view.findViewById(R.id.wash_option_price)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_wash_option, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.isSelected = item.isSelected
        holder.title.text = item.optionTitle
        holder.duration.text = item.duration
        holder.price.text = item.optionPrice
        // Only the selected row holds the player. Every other bind sets null, so a recycled row
        // lets go of it.
        holder.video.player = if (item.isSelected) player else null
        holder.video.setVisible(item.isSelected)
        // The listener captures this bind's item; a rebind replaces it.
        holder.itemView.setOnClickListener { onOptionClick(item.model) }
    }
}
