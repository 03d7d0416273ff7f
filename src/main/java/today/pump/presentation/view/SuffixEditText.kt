/*
 * Draws a suffix string, taken from XML attributes, directly after the typed text on the same
 * baseline. onDraw lets the text draw first, then measures the current text to find where the
 * suffix starts. The setters control whether the suffix shows while the field is empty and which
 * paint draws it, and each one invalidates the view so the change is drawn.
 */
package today.pump.presentation.view

import today.pump.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.textfield.TextInputEditText

class SuffixEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(
    context, attrs, 0
) {

    private val suffix: String?
    private val suffixPaint: Paint
    private var alwaysDrawSuffix = false
    private var isTextPaintUsedForSuffix = true

    init {
        // The copy is taken at construction, so later changes to the text paint, such as text
        // size, do not reach suffixPaint.
        suffixPaint = Paint(paint)
        suffix = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SuffixEditText, 0, 0).run {
                getString(R.styleable.SuffixEditText_editSuffix).also {
                    recycle()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val value = text?.toString()

        // The suffix is drawn only when it is non-empty, and only when there is text or
        // alwaysDrawSuffix is on.
        if ((alwaysDrawSuffix || !value.isNullOrEmpty()) && !suffix.isNullOrEmpty()) {
            // Only exact CENTER gravity centres the suffix, with integer division on the Int
            // parts. For example, width 400, text width 100 and padding 20/20 give 200 + 50 + 0 =
            // 250. Otherwise the suffix starts at text width plus left padding, so 100 + 20 = 120.
            val measure: Float =
                if (gravity == Gravity.CENTER) width / 2 + paint.measureText(value) / 2 + (paddingLeft - paddingRight) / 2
                else paint.measureText(
                    value
                ) + paddingLeft
            canvas?.apply {
                // This cancels the scroll offset already applied to the canvas, so measure and
                // baseline count from the view's own edges.
                translate(scrollX.toFloat(), scrollY.toFloat())
                drawText(
                    suffix,
                    measure,
                    baseline.toFloat(),
                    if (isTextPaintUsedForSuffix) paint else suffixPaint
                )
            }
        }
    }

    fun setSuffixColor(
        color: Int
    ) {
        suffixPaint.color = color
        invalidate()
    }

    fun setIsTextPaintUsedForSuffix(isPaintUsed: Boolean) {
        this.isTextPaintUsedForSuffix = isPaintUsed
        invalidate()
    }

    fun setAlwaysDrawSuffix(alwaysDrawSuffix: Boolean) {
        this.alwaysDrawSuffix = alwaysDrawSuffix
        invalidate()
    }
}
