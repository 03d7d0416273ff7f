/*
 * Constraint layout that inflates the avatar layout, marks the user name view selected and lets
 * callers attach a click action to the avatar image; view lookups go through an id-keyed cache.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import today.pump.R

class AvatarView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val viewCache = mutableMapOf<Int, View?>()

    init {
        inflate(context, R.layout.view_avatar, this)
        (findCachedView(R.id.userName) as TextView).isSelected = true
    }

    fun setAvatarClickListener(clickListener: () -> Unit) {
        (this.findCachedView(R.id.avatarImage) as ImageView).setOnClickListener {
            clickListener.invoke()
        }
    }

    // Only views that are found get cached, so a missing id is searched again on every call.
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
