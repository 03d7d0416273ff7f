/*
 * Builds one scrolling page holding an example of each custom control and feeds each one sample
 * input. It then prints the texts each control shows and what its listeners reported, and writes a
 * PNG of the page. Every control goes through the local add, which puts a grey label above it and
 * records it in shown for the final text dump, while listener output collects in reports. Fields
 * are typed one character at a time so their watchers run as for keystrokes. The looper is idled
 * before anything is read, so layout, the pager and the scroll have settled.
 */
package today.pump.start

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.OrderRefuelViewPager
import androidx.viewpager.widget.PagerAdapter
import gx.RefuelTimeItem
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.cloudpayments.sdk.card.CardType
import today.pump.R
import today.pump.domain.model.subscription.TelemetryFuelUiModel
import today.pump.presentation.model.paymentmethods.InputCardDetailsUiModel
import today.pump.presentation.utils.popup.PopupDragLayout
import today.pump.presentation.view.*
import utils.dp

/**
 * The app's controls on one scrolling screen, each given example input; prints the texts on screen
 * and what the input controls report back. Not part of the test suite; README says how to run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ControlsStart {

    @Test
    fun start() {
        // Animations off, as a phone may have them, so the spinners show their still ring.
        ValueAnimator.setDurationScale(0f)
        val activity = activity()
        // The vertical page sits in a ScrollView, so controls below the window's height are still
        // measured and laid out at full size for the screenshot.
        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(activity.dp(16), 0, activity.dp(16), activity.dp(16)) }
        activity.setContentView(ScrollView(activity).apply { addView(screen) })
        val shown = mutableListOf<Pair<String, View>>()
        /** Adds [view] under a grey [label]. */
        fun <T : View> add(label: String, view: T, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): T {
            screen.addView(TextView(activity).apply { text = label; setTextColor(Color.GRAY); setPadding(0, activity.dp(12), 0, activity.dp(4)) })
            // Each control takes the full width. Height defaults to wrap content, and a fixed
            // height is passed where a control needs one.
            screen.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            shown += label to view
            return view
        }
        val reports = mutableListOf<String>()
        val dp56 = activity.dp(56)

        add("ArrowedButton", ArrowedButton(activity, attrs(android.R.attr.text to "Pay for fuel")))
        // add returns the control itself, so a setter can be chained straight after it.
        add("ArrowedLoadingButton, loading", ArrowedLoadingButton(activity, attrs(R.attr.buttonTitle to "Order"))).setLoading(true)
        add("CommonLoadingButton, enabled", CommonLoadingButton(activity, attrs(R.attr.buttonCaption to "Book a wash")), dp56)
        add("CommonLoadingButton, loading", CommonLoadingButton(activity, attrs(R.attr.buttonCaption to "Book", R.attr.buttonStyleType to "yellow")), dp56)
            .setLoading(true)
        add("CommonListItemView, checked", CommonListItemView(activity)).apply { setText("AI-95"); setChecked(true) }
        add("AvatarView", AvatarView(activity)).apply {
            (findCachedView(R.id.userName) as TextView).text = "Anna Petrova"
            setAvatarClickListener { reports += "AvatarView: avatar clicked" }
            // Clicking the inner image shows whether the avatar listener is reached through it.
            findCachedView(R.id.avatarImage)!!.performClick()
        }
        val card = add("CardDetailsInputView", CardDetailsInputView(activity))
        // typeIn returns a one-line summary of the control's last report and the card icon it
        // shows.
        reports += "CardDetailsInputView: " + card.typeIn("4111111111111111", "1230", "123")
        val wrong = add("CardDetailsInputView, a mistake (number too short, month 13)", CardDetailsInputView(activity))
        // The mistaken input shows how the control treats a short number, month 13 and a two-digit
        // CVV. Whatever it reports is printed as is.
        reports += "CardDetailsInputView, mistake: " + wrong.typeIn("1234 5678", "1399", "12")
        add("GasLevelView, 37 % (30 l)", GasLevelView(activity, null), activity.dp(24))
            .setData(TelemetryFuelUiModel("30 l", 37, "37%", "300 km"))
        add("GasStationProgressBar", GasStationProgressBar(activity, null), activity.dp(48))
        add("LicensePlateRuView, primary", LicensePlateRuView(activity, attrs(R.attr.licensePlateStyle to "primary")))
            .setVehicleNumbers("A123BC", "77")
        add("LicensePlateRuInputView", LicensePlateRuInputView(activity, null)).apply {
            setLicensePlateListener(object : LicensePlateRuInputView.LicensePlateListener {
                override fun onPlateChanged(number: String, regionNumber: String) {
                    // Each field change reports both values, so earlier lines are removed to keep
                    // only the latest pair.
                    reports.removeAll { it.startsWith("LicensePlateRuInputView") }
                    reports += "LicensePlateRuInputView: number $number, region $regionNumber"
                }
            })
            findViewById<EditText>(R.id.inputNumber).type("B456CD")
            findViewById<EditText>(R.id.inputRegionNumber).type("199")
        }
        val picker = add("RefuelTimePickerList", RefuelTimePickerList(activity, null))
        // Six slots, from "9:00 - 10:00" to "14:00 - 15:00".
        picker.setData((9..14).map { RefuelTimeItem("$it:00 - ${it + 1}:00") })
        picker.setValueChangedListener { reports += "RefuelTimePickerList: selected ${it.title}" }
        add("RefuellerInfoSmallView", RefuellerInfoSmallView(activity, null))
        add("SelectedCarButton", SelectedCarButton(activity, null)).setVehicleName("Kia Rio")
        add("RetryEmptyView, error state", RetryEmptyView(activity, attrs(android.R.attr.gravity to "center"))).apply {
            showRetryState()
            setRetryClickListener(true) { reports += "RetryEmptyView: retry clicked" }
            findViewById<View>(R.id.retryREV).performClick()
        }
        add("SuffixEditText, suffix \" l\"", SuffixEditText(activity, attrs(R.attr.editSuffix to " l"))).type("40")
        // The seek bar receives AppCompat's seek bar style as its style attribute.
        val seekBarStyle = Robolectric.buildAttributeSet().setStyleAttribute("@style/Widget.AppCompat.SeekBar").build()
        add("SmartPumpVolumeSeekBar, AppCompat's seek bar style", SmartPumpVolumeSeekBar(activity, seekBarStyle)).apply {
            // Sets max before progress, so progress 3 falls within the range 0 to 4.
            max = 4
            progress = 3
            reports += "SmartPumpVolumeSeekBar: progress $progress of $max"
        }
        val popup = add("PopupDragLayout", PopupDragLayout(activity, null))
        val sheet = TextView(activity).apply { text = "Drag me down to close"; gravity = Gravity.CENTER; setBackgroundColor(Color.parseColor("#FFE8F5E9")) }
        // The sheet is 56 dp high inside the drag layout.
        popup.addView(sheet, ViewGroup.LayoutParams.MATCH_PARENT, dp56)
        val pager = add("OrderRefuelViewPager, page 2 of 2", OrderRefuelViewPager(activity, null))
        // A minimal adapter: each page is a TextView added to the container and returned as its
        // own key, which is why isViewFromObject compares by identity.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 2
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any = TextView(activity).apply {
                text = listOf("Page 1: AI-95, 40 l", "Page 2: AI-98, 20 l")[position]
                gravity = Gravity.CENTER
                setBackgroundColor(Color.parseColor("#FFE3F2FD"))
                container.addView(this)
            }
        }
        // idle(1000) lets the pager switch to the second page and the whole page lay out.
        pager.currentItem = 1
        idle(1000)

        val list = picker.findViewById<RecyclerView>(R.id.rtpList)
        // Scrolls the time picker by two rows, taking the first child's height as the row height.
        // idle(3000) lets the smooth scroll finish before the reports are printed.
        list.smoothScrollBy(0, list.getChildAt(0).height * 2)
        idle(3000)
        reports += "OrderRefuelViewPager: page ${pager.currentItem + 1} of ${pager.adapter!!.count}, height ${pager.height} px"

        // Each labelled control's texts are printed first, followed by every listener report in
        // order.
        shown.forEach { (label, view) -> println("$label: ${texts(view)}") }
        reports.forEach(::println)
        screenshot(screen, "target/controls-screenshot.png")
    }

    /** Types into the card fields and says what the control reported and which card type it shows. */
    private fun CardDetailsInputView.typeIn(number: String, expiry: String, cvv: String): String {
        // Holds only the latest model the listener received, or null if it received none.
        var last: InputCardDetailsUiModel? = null
        setCardModelListener { last = it }
        findViewById<EditText>(R.id.inputCardNumber).type(number)
        findViewById<EditText>(R.id.inputExpire).type(expiry)
        findViewById<EditText>(R.id.inputCvv).type(cvv)
        // Finds the shown card type by comparing constant states, since drawables loaded from the
        // same resource share one. Types with no icon are skipped, and no match means the blank
        // icon is shown.
        val icon = findViewById<ImageView>(R.id.inputCardType).drawable.constantState
        val type = CardType.values().firstOrNull { t -> t.getIconRes()?.let { context.getDrawable(it)!!.constantState == icon } == true }
        return "number ${last?.cardNumber}, expiry ${last?.expirationDate}, CVV ${last?.cvv}; card type shown ${type ?: "none (blank icon)"}"
    }

    /**
     * Appending one character at a time runs the field's watchers once per character, as typing
     * would, unlike a single setText.
     */
    private fun EditText.type(text: String) = text.forEach { append(it.toString()) }

    private fun screenshot(content: View, path: String) {
        // The bitmap takes the page's full laid-out size, not just the window's. It is filled
        // white first, so controls without a background show against white.
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); content.draw(this) }
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File(path).absolutePath}")
    }

    /**
     * A child counts only if its bounds overlap the parent's visible area shifted by its scroll,
     * so rows scrolled out of the list and pages off to the side are left out. A view that is not
     * VISIBLE gives nothing, and neither does anything under it.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).map(view::getChildAt)
            .filter { it.right > view.scrollX && it.left < view.scrollX + view.width && it.bottom > view.scrollY && it.top < view.scrollY + view.height }
            .flatMap(::texts)
        else -> emptyList()
    }
}
