/*
 * Draws the custom controls onto a RecordingCanvas and checks the recorded rectangles, colours,
 * texts and arc starts. It also scrolls the time picker and reads the item it reports, and
 * measures OrderRefuelViewPager with first pages of different heights. Looper time is moved ahead
 * explicitly so that animations, smooth scrolls and layout passes finish before values are read.
 */
package today.pump.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.OrderRefuelViewPager
import androidx.viewpager.widget.PagerAdapter
import gx.RefuelTimeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import today.pump.R
import today.pump.domain.model.subscription.TelemetryFuelUiModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrawingTest {
    private val activity = activity()

    @Test
    fun gasLevelDrawsFillAndColourAndCyclesModes() {
        val view = GasLevelView(activity, null)
        // A 100-pixel width puts the fill's right edge close to the percentage. It is expected at
        // 35.5 for 37 and at 98.5 for 130, which is past the full width.
        view.layout(0, 0, 100, 20)
        view.setData(TelemetryFuelUiModel("30 l", 37, "37%", "300 km"))
        fun draw() = RecordingCanvas().also { view.draw(it) }

        val first = draw()
        assertEquals(35.5f, first.rects.single().first.right)
        // 37 percent is drawn yellow, 130 green and 10 red.
        assertEquals(ContextCompat.getColor(activity, R.color.gas_level_yellow), first.rects.single().second)
        assertEquals("30 l", first.texts.single().first)
        // Each click moves to the next of the three texts, and the third click comes back to the
        // first.
        view.performClick()
        assertEquals("37%", draw().texts.single().first)
        view.performClick()
        assertEquals("300 km", draw().texts.single().first)
        view.performClick()
        assertEquals("30 l", draw().texts.single().first)

        view.setData(TelemetryFuelUiModel(null, 130, null, null))
        val full = draw()
        assertEquals(98.5f, full.rects.single().first.right)
        assertEquals(ContextCompat.getColor(activity, R.color.gas_level_green), full.rects.single().second)
        // With every text null, nothing is drawn as text.
        assertTrue(full.texts.isEmpty())
        view.setData(TelemetryFuelUiModel(null, 10, "10%", null))
        assertEquals(ContextCompat.getColor(activity, R.color.gas_level_red), draw().rects.single().second)
    }

    @Test
    fun gasStationProgressBarSpinsOnlyWhileAttached() {
        val bar = GasStationProgressBar(activity, null)
        // Takes the start angle of the single partial arc drawn, which is the spinner's head.
        fun headAngle() = RecordingCanvas().also { bar.draw(it) }.arcStarts.single()
        val container = activity.show(FrameLayout(activity))
        container.addView(bar, 100, 100)
        // The bar is removed before the clock moves, so the animation has no time to run while
        // attached, and the head stays at -90.
        container.removeView(bar)
        idle(1000)
        assertEquals(-90f, headAngle())
        container.addView(bar, 100, 100)
        idle(1000)
        // Once the bar is attached again, a second of looper time moves the head away from -90.
        assertNotEquals(-90f, headAngle())
    }

    @Test
    fun suffixEditTextDrawsItsSuffixAfterText() {
        val edit = activity.show(SuffixEditText(activity, attrs(R.attr.editSuffix to " l")))
        // With empty text and the default setting, the suffix is not drawn.
        assertTrue(RecordingCanvas().also { edit.draw(it) }.texts.none { it.first == " l" })
        edit.setText("40")
        val drawn = RecordingCanvas().also { edit.draw(it) }.texts.single { it.first == " l" }
        // For the text "40", the suffix's x is that text's measured width plus the left padding,
        // so it begins right after the typed text.
        assertEquals(edit.paint.measureText("40") + edit.paddingLeft, drawn.second)
        edit.setText("")
        // With this flag set, the suffix is drawn even when the text is empty.
        edit.setAlwaysDrawSuffix(true)
        assertTrue(RecordingCanvas().also { edit.draw(it) }.texts.any { it.first == " l" })
    }

    @Test
    fun refuelTimePickerReportsTheSnappedItem() {
        val picker = activity.show(RefuelTimePickerList(activity, null))
        // Eight items, labelled 10:00 to 17:00.
        val items = (0 until 8).map { RefuelTimeItem("${10 + it}:00") }
        picker.setData(items)
        idle()
        val reported = mutableListOf<RefuelTimeItem>()
        picker.setValueChangedListener { reported += it }
        val list = picker.findViewById<RecyclerView>(R.id.rtpList)
        val itemHeight = list.getChildAt(0).height
        // The scroll goes two item heights plus a tenth of one, so snapping is expected to settle
        // on the item at index 2.
        list.smoothScrollBy(0, itemHeight * 2 + itemHeight / 10)
        // Three seconds of looper time give the smooth scroll and the snap time to finish before
        // the last reported item is read.
        idle(3000)
        assertEquals(items[2], reported.last())
    }

    @Test
    fun orderRefuelViewPagerTakesFirstPageHeightAboveItsMinimum() {
        val minimum = activity.resources.getDimensionPixelSize(R.dimen.refuel_viewpager_minimal_height)
        // Builds a new pager each call, with a two-page adapter whose first page asks for the
        // given minimum height.
        fun pagerHeight(firstPageHeight: Int): Int {
            val pager = OrderRefuelViewPager(activity, null)
            pager.adapter = object : PagerAdapter() {
                override fun getCount() = 2
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    View(activity).apply {
                        // Only the first page's height varies. The second is fixed at 10, so it
                        // cannot affect the result.
                        minimumHeight = if (position == 0) firstPageHeight else 10
                        container.addView(this)
                    }
            }
            activity.show(FrameLayout(activity)).addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            idle()
            // A second layout pass happens after the pages exist, so the measured height takes the
            // first page into account.
            pager.requestLayout()
            idle()
            return pager.height
        }
        // 150 above the minimum, the pager takes the page's height. 150 below it, the pager stays
        // at the minimum.
        assertEquals(minimum + 150, pagerHeight(minimum + 150))
        assertEquals(minimum, pagerHeight(minimum - 150))
    }
}
