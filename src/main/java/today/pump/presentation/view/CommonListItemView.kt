/*
 * List row that inflates its layout into itself and toggles a checked look: a visible check mark
 * with a drawable background, or a hidden check mark with a transparent background color. Views
 * are fetched through an id-keyed cache.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import today.pump.R
import viewutils.hide
import viewutils.show

class CommonListItemView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        View.inflate(context, R.layout.view_common_list_item, this)
    }

    fun setChecked(checked: Boolean) {
        // Each branch casts the lookups to non-null types, so a layout missing checkMark or
        // commonItemContainer throws here.
        if (checked) {
            (findCachedView(R.id.checkMark) as ImageView).show()
            val container = findCachedView(R.id.commonItemContainer) as LinearLayout
            container.background =
                ContextCompat.getDrawable(container.context, R.drawable.bg_common_list_item)
        } else {
            (findCachedView(R.id.checkMark) as ImageView).hide()
            val container = findCachedView(R.id.commonItemContainer) as LinearLayout
            container.setBackgroundColor(
                ContextCompat.getColor(container.context, R.color.color_transparent)
            )
        }
    }

    fun setText(text: String?) {
        (findCachedView(R.id.name) as TextView).text = text
    }

    // Only non-null results are stored; a miss is not cached, so the next call searches the
    // hierarchy again.
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
