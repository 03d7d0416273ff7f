/*
 * Draws a horizontal fuel gauge: a rounded outline, a bar filled in proportion to a percentage and
 * coloured red, yellow or green, and a centred fuel icon with one caption. setData clamps the
 * percentage into the fill fraction, picks the colour and rebuilds the ordered set of available
 * captions. A tap cycles through these captions through the single click listener set in init, and
 * outside listeners are dropped. Drawing reads fillFraction, the paint colours and currentMode, so
 * each change ends in invalidate().
 */
package today.pump.presentation.view

import androidx.core.content.ContextCompat
import utils.dp
import androidx.core.content.res.ResourcesCompat
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import today.pump.R
import today.pump.domain.model.subscription.TelemetryFuelUiModel

class GasLevelView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0, 0) {

    /**
     * Each caption variant is a data class, so two modes are equal only when both kind and text
     * match.
     */
    private sealed class Mode(val text: String) {
        data class Percents(val percents: String) : Mode(percents)
        data class Liters(val liters: String) : Mode(liters)
        data class Mileage(val mileage: String) : Mode(mileage)
    }

    private val greenColor = ContextCompat.getColor(context, R.color.gas_level_green)
    private val yellowColor = ContextCompat.getColor(context, R.color.gas_level_yellow)
    private val redColor = ContextCompat.getColor(context, R.color.gas_level_red)
    private val fuelIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_fuel)
    private val iconPadding = context.dp(2)

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.SQUARE
        strokeWidth = context.dp(1).toFloat()
        style = Paint.Style.STROKE
        color = greenColor
    }
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        color = greenColor
    }
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.color_deep_blue)
        textSize = 12 * context.resources.displayMetrics.scaledDensity
        typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_medium)
    }

    private var fillFraction: Float = 1f
    private var currentMode: Mode? = null
    /**
     * Insertion order fixes the tap cycle: Liters, then Percents, then Mileage, skipping any that
     * setData did not add.
     */
    private val modes = LinkedHashSet<Mode>()

    init {
        super.setOnClickListener {
            val currentModes = modes
            // With zero or one caption there is nothing to cycle to, so the tap does nothing.
            if (currentModes.size < 2) return@setOnClickListener

            // Finds the shown caption and moves to the next one, wrapping to the first. If none
            // matches, for example when currentMode is null, it falls through to the first. With
            // Liters, Percents and Mileage present and Mileage shown, a tap shows Liters.
            val iterator = currentModes.iterator()
            while (iterator.hasNext()) {
                if (currentMode == iterator.next()) {
                    if (iterator.hasNext()) {
                        currentMode = iterator.next()
                        invalidate()
                        return@setOnClickListener
                    } else {
                        currentMode = currentModes.first()
                        invalidate()
                        return@setOnClickListener
                    }
                }
            }
            currentMode = currentModes.first()
            invalidate()
        }
    }

    /**
     * Discards any external listener, so the mode-cycling listener set in init is never replaced.
     */
    override fun setOnClickListener(l: OnClickListener?) = Unit

    fun setData(fuelModel: TelemetryFuelUiModel) {
        // A missing percentage counts as 0, which gives an empty red bar.
        val value = fuelModel.percents ?: 0L
        setCurrentValue(value)
        setCurrentColor(value)

        modes.clear()
        fuelModel.litersFormatted?.also { modes.add(Mode.Liters(liters = it)) }
        fuelModel.percentsFormatted?.also { modes.add(Mode.Percents(percents = it)) }
        fuelModel.powerReserveFormatted?.also { modes.add(Mode.Mileage(mileage = it)) }
        // Keeps the shown caption only if an equal mode is still present. Because equality
        // includes the text, a changed liters string resets the view to the first mode.
        if (currentMode !in modes) currentMode = modes.firstOrNull()
        invalidate()
    }

    private fun setCurrentValue(value: Long) {
        // Clamps into 0..1: 37 gives 0.37, 150 gives 1 and -5 gives 0.
        fillFraction = when {
            value > 100 -> 1f
            value < 0 -> 0f
            else -> value / 100f
        }
    }

    private fun setCurrentColor(value: Long) {
        // 10 and below, including zero and negatives, is red; 11 to 49 is yellow; 50 and above is
        // green.
        val newColor = when {
            value <= 10 -> redColor
            value in 11..49 -> yellowColor
            else -> greenColor
        }
        strokePaint.color = newColor
        fillPaint.color = newColor
    }

    private fun getInfoText(): String? = currentMode?.text

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        val inset = 1.5f
        val cornerRadius = context.dp(4).toFloat()
        // Background outline
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, cornerRadius, cornerRadius, strokePaint)
        // Filled part
        canvas.drawRect(inset, inset, width * fillFraction - inset, height - inset, fillPaint)
        // Info text
        val text = getInfoText() ?: return
        // Measure text
        val icon = fuelIcon
        val iconW = icon?.intrinsicWidth ?: 0
        val iconH = icon?.intrinsicHeight ?: 0
        // The padding counts only when an icon exists, so without the drawable the text alone is
        // centred.
        val totalIconWidth = if (icon != null) iconW + iconPadding else 0
        val textWidth = textPaint.measureText(text).toInt()
        val totalWidth = totalIconWidth + textWidth
        // Centres icon plus text with integer division. For example, width 100, icon 16, padding 4
        // and text 40 give a start of 20 and text at 40.
        val startX = (width - totalWidth) / 2
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyph box is centred vertically.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        // Draw icon if present
        if (icon != null) {
            val iconTop = ((height - iconH) / 2)
            icon.setBounds(startX, iconTop, startX + iconW, iconTop + iconH)
            icon.draw(canvas)
        }
        // Draw text
        val textStartX = startX + totalIconWidth
        canvas.drawText(text, textStartX.toFloat(), baseline, textPaint)
    }

}
