/*
 * A button that shows the selected vehicle's name in black, or an add-car prompt in a different
 * color when there is no name.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import today.pump.R

class SelectedCarButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflation runs before viewCache is initialized. That is fine only because nothing is looked
     * up in this block.
     */
    init {
        View.inflate(context, R.layout.view_selected_car_button, this)
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * The name view is found with findViewById once and then read from viewCache.
     */
    private val vehicleNameView: View?
        get() = viewCache[R.id.vehicleNameScb]
            ?: findViewById<View>(R.id.vehicleNameScb)?.also { viewCache[R.id.vehicleNameScb] = it }

    fun setVehicleName(name: String?) {
        // Both null and an empty string fall back to the add-car prompt and its color.
        if (name.isNullOrEmpty()) {
            (vehicleNameView as TextView).setText(R.string.add_car)
            (vehicleNameView as TextView).setTextColor(ResourcesCompat.getColor(resources, R.color.color_salad, null))
        } else {
            (vehicleNameView as TextView).text = name
            (vehicleNameView as TextView).setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        }
    }
}
