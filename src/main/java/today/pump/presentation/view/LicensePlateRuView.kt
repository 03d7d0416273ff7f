/*
 * Inflates a licence-plate layout, then colors the number and region text and picks the plate
 * background image from a style attribute. Callers set both texts through setVehicleNumbers. Every
 * child lookup goes through findCachedView, which stores each view in viewCache the first time
 * findViewById finds it, so later calls skip the search.
 */
package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import today.pump.R

class LicensePlateRuView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        View.inflate(context, R.layout.view_license_plate_ru, this)

        val styledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.LicensePlateRuView)

        val value = TypedValue()
        styledAttributes.getValue(R.styleable.LicensePlateRuView_licensePlateStyle, value)
        // Only a style value of 1 gives primary text on the regular plate image. Any other value
        // uses gray text and the gray plate, and so does an absent attribute, because getValue
        // then leaves the TypedValue's data at 0.
        if (value.data == 1) {
            setTextColor(ContextCompat.getColor(context, R.color.color_text_primary))
            findCachedView<ImageView>(R.id.licensePlateBackground)
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_license_plate))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.color_french_gray))
            findCachedView<ImageView>(R.id.licensePlateBackground)
                .setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.img_license_plate_gray))
        }

        // The typed array is released only after the style has been read, and it must not be
        // touched after this call.
        styledAttributes.recycle()
    }

    /**
     * The number text and the region text always get the same color.
     */
    private fun setTextColor(color: Int) {
        findCachedView<AppCompatTextView>(R.id.vehicleNumber).setTextColor(color)
        findCachedView<AppCompatTextView>(R.id.vehicleRegionNumber).setTextColor(color)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T {
        // A view is cached only when findViewById finds it, so a lookup that fails is tried again
        // on the next call.
        val view = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
        return view as T
    }

    /**
     * Passing null for either argument leaves that text view empty.
     */
    fun setVehicleNumbers(licensePlate: String?, licensePlateCode: String?) {
        findCachedView<AppCompatTextView>(R.id.vehicleNumber).text = licensePlate
        findCachedView<AppCompatTextView>(R.id.vehicleRegionNumber).text = licensePlateCode
    }
}
