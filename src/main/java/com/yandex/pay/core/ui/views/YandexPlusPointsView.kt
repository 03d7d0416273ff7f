/*
 * Rounded white card that shows a plus-points refund as one line of text. The text comes from a
 * string resource containing an {icon} placeholder, which is covered by an image span of the plus
 * icon, and the text is painted with a horizontal gradient. Card shape, padding and the text
 * watcher are set once at construction. updatePlusPoints is the entry point: it stores the values,
 * hides the card when there is nothing to show, and otherwise rebuilds the text, span and shader.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import viewutils.gone
import androidx.core.content.res.ResourcesCompat
import q9.PlusPointsBinding
import qc.PlusPointsTextWatcher
import tc.PointsSize
import today.pump.R

internal class YandexPlusPointsView(
    context: Context,
    attrs: AttributeSet?,
) : CardView(context, attrs, 0) {

    private val binding: PlusPointsBinding

    private var size: PointsSize = PointsSize.LARGE

    private var plusPoints: Int = 0

    /**
     * Bounds are set to the intrinsic size because ImageSpan draws the drawable within its bounds.
     * The result is null if the resource cannot be loaded, and updatePlusPoints then hides the
     * card.
     */
    private val plusIcon = ResourcesCompat
        .getDrawable(resources, R.drawable.ic_plus, context.theme)
        ?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    init {
        // Binds the inflated layout's text view; a missing one fails with its resource name.
        LayoutInflater.from(context).inflate(R.layout.yandexpay_view_plus_points, this)
        val plusText = ViewBindings.findChildViewById(this, R.id.plus_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.plus_text),
            )
        binding = PlusPointsBinding(this, plusText)

        setClipToPadding(true)
        setRadius(resources.getDimension(R.dimen.yandexpay_plus_points_view_radius))
        setElevation(resources.getDimension(R.dimen.yandexpay_plus_points_view_elevation))
        // getDimension returns pixels as a float, truncated by toInt. Left and right share one
        // value, and top and bottom share the other.
        setContentPadding(
            resources.getDimension(R.dimen.yandexpay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_vertical_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_vertical_padding).toInt(),
        )
        setCardBackgroundColor(context.getColor(R.color.yandexpay_white))
        // The watcher is given this card, not the text view.
        plusText.addTextChangedListener(PlusPointsTextWatcher(this))
    }

    fun updatePlusPoints(plusPoints: Int, size: PointsSize) {
        this.plusPoints = plusPoints
        this.size = size

        // A value such as 0 or -5 hides the card and leaves the text and shader as they were.
        if (plusPoints <= 0 || plusIcon == null) {
            gone()
            return
        }

        // Only LARGE uses the full string; every other size uses the short one.
        val plusPointsText = if (size == PointsSize.LARGE) {
            resources.getString(R.string.yplus_points_refund_full, plusPoints)
        } else {
            resources.getString(R.string.yplus_points_refund_short, plusPoints)
        }

        val gradientColors = if (size == PointsSize.LARGE) {
            FULL_GRADIENT_COLORS
        } else {
            SHORT_GRADIENT_COLORS
        }

        val imageSpan = ImageSpan(plusIcon, ImageSpan.ALIGN_BASELINE)
        // The span covers the six characters of the literal placeholder. If a string lacks it,
        // indexOf returns -1 and setSpan throws IndexOutOfBoundsException.
        val imageSpanStartPosition = plusPointsText.indexOf("{icon}")

        val spannableText =
            SpannableString(plusPointsText).apply {
                setSpan(
                    imageSpan,
                    imageSpanStartPosition,
                    imageSpanStartPosition + "{icon}".length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }

        with(binding.plusText) {
            text = spannableText
            paint.apply {
                val textBounds = Rect()
                // The bounds are measured on the plain string, so the placeholder characters are
                // counted instead of the icon's real width.
                paint.getTextBounds(spannableText.toString(), 0, spannableText.toString().length, textBounds)
                // The gradient runs from (0, 0) to (text width, text size). With null positions
                // the colors are spaced evenly: six colors fall at 0, 0.2, 0.4, 0.6, 0.8 and 1.
                // CLAMP repeats the end colors beyond that range.
                shader = LinearGradient(
                    0F,
                    0F,
                    textBounds.width().toFloat(),
                    textSize,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP,
                )
            }
            // Re-measures the text view, since the new text can change its width.
            requestLayout()
        }
    }

    private companion object {
        /**
         * Used for LARGE; the short set reuses its last four colors.
         */
        @Deprecated("No effect till payback release.")
        val FULL_GRADIENT_COLORS = intArrayOf(
            Color.parseColor("#F2991D"),
            Color.parseColor("#F06151"),
            Color.parseColor("#BE40C0"),
            Color.parseColor("#505ADD"),
            Color.parseColor("#397DDB"),
            Color.parseColor("#30ABD1"),
        )

        @Deprecated("No effect till payback release.")
        val SHORT_GRADIENT_COLORS =
            intArrayOf(
                Color.parseColor("#BE40C0"),
                Color.parseColor("#505ADD"),
                Color.parseColor("#397DDB"),
                Color.parseColor("#30ABD1"),
            )
    }
}
