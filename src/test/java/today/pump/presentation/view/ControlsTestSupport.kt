/*
 * Holds helpers for the view tests. They build a set-up activity, turn attribute id and value
 * pairs into an AttributeSet, put a view on screen, and advance the main looper. Robolectric's
 * main looper runs on a clock that only moves when told, so idle(ms) moves it ahead and runs
 * whatever tasks fall due in that time. RecordingCanvas overrides three draw calls to record their
 * arguments, so a test can call draw on a view and read what was drawn.
 */
package today.pump.presentation.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An activity with the app's theme whose window holds the controls under test. */
fun activity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** The attributes a layout would give a control: attribute resource id to its XML value. */
fun attrs(vararg values: Pair<Int, String>): AttributeSet =
    Robolectric.buildAttributeSet().apply { values.forEach { (id, v) -> addAttribute(id, v) } }.build()

/**
 * The looper is idled after setContentView so layout and posted tasks have run before the view is
 * returned.
 */
fun <T : View> AppCompatActivity.show(view: T): T {
    setContentView(view)
    idle()
    return view
}

/**
 * With the default of zero, only tasks already due are run and the clock does not move.
 */
fun idle(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/** Keeps what a view draws with the calls the controls use. */
class RecordingCanvas : Canvas() {
    /**
     * Each rectangle is stored with its paint's colour at the moment it was drawn.
     */
    val rects = mutableListOf<Pair<RectF, Int>>()
    /**
     * Each text is stored with its x position, which the suffix test compares against the measured
     * text width.
     */
    val texts = mutableListOf<Pair<String, Float>>()
    val arcStarts = mutableListOf<Float>()

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        rects += RectF(left, top, right, bottom) to paint.color
    }

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        texts += text to x
    }

    override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
        // Full 360-degree arcs are left out, so only arcs with a start point are recorded, such as
        // a spinner's moving head.
        if (sweepAngle != 360f) arcStarts += startAngle
    }
}
