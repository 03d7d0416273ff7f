/*
 * Draws an endlessly spinning loading ring. It has a light grey full-circle track, a 270-degree
 * arc fading from transparent at its tail to shamrock at its head, and a filled dot on the head. A
 * linear ValueAnimator moves sweepAngle from -90 to 270 every four seconds and redraws on each
 * step, running only between attach and detach. onSizeChanged fits the geometry to a square of the
 * smaller side, anchored at the top-left, and rebuilds the gradient around that centre.
 */
package today.pump.presentation.view

import utils.dp
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import today.pump.R

class GasStationProgressBar(
    context: Context,
    attrs: AttributeSet?,
): View(context, attrs, 0) {

    companion object {
        private const val DEFAULT_PHASE = 0
    }

    private val shamrockColor = resources.getColor(R.color.color_shamrock, null)

    private var radius = 0f
    /**
     * Half of 16 dp. It serves as half the stroke width and as the dot radius, so the dot is as
     * wide as the ring.
     */
    private val arcRadius = context.dp(16).toFloat() * 0.5f
    /**
     * Created while width and height are still 0; onSizeChanged replaces it for the real size.
     */
    private var sweepGradient = SweepGradient(width * 0.5f, height * 0.5f , intArrayOf(Color.TRANSPARENT, shamrockColor), floatArrayOf(0f, 0.5f))
    private val rotationMatrix = Matrix()

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = shamrockColor
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = arcRadius * 2
        shader = sweepGradient
    }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#EDEFF3")
        strokeWidth = arcRadius * 2
    }

    private val arcBounds = RectF()
    /**
     * Angles follow the Canvas convention, clockwise from three o'clock, so -90 starts at the top.
     */
    private var sweepAngle: Float = DEFAULT_PHASE.toFloat() - 90

    private val spinAnimator = ValueAnimator.ofFloat(
        DEFAULT_PHASE.toFloat() - 90,
        DEFAULT_PHASE.toFloat() - 90 + 360f,
    ).apply {
        duration = 4_000
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
        addUpdateListener {
            sweepAngle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        spinAnimator.start()
    }

    override fun onDetachedFromWindow() {
        spinAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            drawArc(arcBounds, 0f, 360f, false, trackPaint)

            rotationMatrix.apply { setRotate(sweepAngle, arcBounds.centerX(), (arcBounds.centerY())) }
            sweepGradient.setLocalMatrix(rotationMatrix)
            // The gradient is rotated so its start sits at sweepAngle. The arc runs 270 degrees
            // backwards from there and covers gradient positions 0.25 to 1, so it goes from
            // transparent at the tail to full colour at the head.
            drawArc(arcBounds, sweepAngle, -270f, false, arcPaint)

            // radius - arcRadius equals the path radius of arcBounds. For example, size 100 and
            // arcRadius 16 give bounds 16..84 and a 34 px path, which puts the dot centre on the
            // ring at the head.
            val dx = arcBounds.centerX() + (radius - arcRadius) * Math.cos(Math.toRadians(sweepAngle.toDouble())).toFloat()
            val dy = arcBounds.centerY() + (radius - arcRadius) * Math.sin(Math.toRadians(sweepAngle.toDouble())).toFloat()
            drawCircle(dx, dy, arcRadius, fillPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val size = if (w > h) h else w
        radius = size * 0.5f
        // Insetting by half the stroke keeps the stroke, which is centred on the path, inside the
        // square.
        arcBounds.set(arcRadius, arcRadius, size - arcRadius, size - arcRadius)

        sweepGradient = SweepGradient(
            arcBounds.centerX(), arcBounds.centerY(),
            intArrayOf(Color.TRANSPARENT, shamrockColor),
            floatArrayOf(0.25f, 1f)
        )
        arcPaint.shader = sweepGradient
        invalidate()
    }
}
