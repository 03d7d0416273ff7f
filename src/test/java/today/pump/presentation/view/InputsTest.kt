/*
 * Robolectric tests of the app's custom input and display views, each built directly in the
 * activity from activity(), given XML attributes through attrs(), and checked through the child
 * views it inflates. Views that need a window for clicks, delayed tasks or listeners go through
 * activity.show and idle; the others are inspected detached. Listener output is collected into
 * local lists and counted, including after a view has been replaced on the window by a plain View.
 */
package today.pump.presentation.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import today.pump.R
import today.pump.presentation.model.paymentmethods.InputCardDetailsUiModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private val activity = activity()

    @Test
    fun retryEmptyViewTextsThemeAndVisibility() {
        // With only emptyMessage set, the retry button keeps its default text, stays hidden and
        // takes the colour of the default theme.
        val plain = RetryEmptyView(activity, attrs(R.attr.emptyMessage to "No washes"))
        assertEquals("No washes", plain.findViewById<TextView>(R.id.emptyMessageREV).text.toString())
        val plainRetry = plain.findViewById<Button>(R.id.retryREV)
        assertEquals("Retry", plainRetry.text.toString())
        assertEquals(View.GONE, plainRetry.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.color_main_button_text), plainRetry.currentTextColor)

        // The "white" theme switches the retry button to the colour for transparent backgrounds.
        // With no emptyMessage attribute, the message falls back to the default error text.
        val white = RetryEmptyView(
            activity,
            attrs(R.attr.emptyActionText to "Again", R.attr.emptyTheme to "white", R.attr.emptyWithRetry to "true")
        )
        val retry = white.findViewById<Button>(R.id.retryREV)
        assertEquals("Something went wrong", white.findViewById<TextView>(R.id.emptyMessageREV).text.toString())
        assertEquals("Again", retry.text.toString())
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(ContextCompat.getColor(activity, R.color.control_text_on_transparent), retry.currentTextColor)

        // getVisibility reports a view's own flag, not its parent's, so this checks that hiding
        // the whole view also hides the button itself. showRetryState must then bring both back.
        white.visibility = View.GONE
        assertEquals(View.GONE, retry.visibility)
        white.showRetryState()
        assertEquals(View.VISIBLE, white.visibility)
        assertEquals(View.VISIBLE, retry.visibility)
    }

    @Test
    fun retryClickGuardsDoubleClicksOnlyWhenAsked() {
        // Shown on a window so that clicks and the main looper's delayed tasks run as they would
        // on a device.
        val view = activity.show(RetryEmptyView(activity, attrs(R.attr.emptyWithRetry to "true")))
        val retry = view.findViewById<Button>(R.id.retryREV)
        var clicks = 0
        // With the guard on, the second of two quick clicks is dropped (clicks stays 1). A click
        // after idle(600) counts again (clicks becomes 2).
        view.setRetryClickListener(true) { clicks++ }
        retry.performClick()
        retry.performClick()
        assertEquals(1, clicks)
        idle(600)
        retry.performClick()
        assertEquals(2, clicks)

        // Registering again replaces the guarded listener rather than adding to it. If both were
        // kept, the two clicks would give 5, not 4.
        view.setRetryClickListener(false) { clicks++ }
        retry.performClick()
        retry.performClick()
        assertEquals(4, clicks)
    }

    @Test
    fun cardDetailsFormatsShowsTypeAndReports() {
        val view = activity.show(CardDetailsInputView(activity))
        val reports = mutableListOf<InputCardDetailsUiModel>()
        view.setCardModelListener { reports += it }

        // These setText calls pass through the fields' watchers. The letter in the number and the
        // dash in the CVV are dropped, "1226" becomes "12/26", and the CVV keeps three digits:
        // "12-34" gives "123".
        view.findViewById<EditText>(R.id.inputCardNumber).setText("5555a444433331111")
        view.findViewById<EditText>(R.id.inputExpire).setText("1226")
        view.findViewById<EditText>(R.id.inputCvv).setText("12-34")

        // Each field change may report, so only the last model is checked, since it holds all
        // three fields.
        val last = reports.last()
        assertEquals("5555 4444 3333 1111", last.cardNumber.toString())
        assertEquals("12/26", last.expirationDate.toString())
        assertEquals("123", last.cvv.toString())
        // createdFromResId on the drawable's shadow names the resource the card-type icon came
        // from. A number starting 5555 shows the Mastercard icon, and an empty one shows the blank
        // icon.
        assertEquals(
            R.drawable.ic_card_type_mastercard,
            shadowOf(view.findViewById<ImageView>(R.id.inputCardType).drawable).createdFromResId
        )
        view.findViewById<EditText>(R.id.inputCardNumber).setText("")
        assertEquals(
            R.drawable.ic_card_type_blank,
            shadowOf(view.findViewById<ImageView>(R.id.inputCardType).drawable).createdFromResId
        )

        // setCardNumber and setCVV fill the fields without calling the listener, so the count
        // taken here must not grow.
        val count = reports.size
        view.setCardNumber("4111111111111111")
        view.setCVV("999")
        assertEquals(count, reports.size)
        assertEquals("4111111111111111", view.findViewById<EditText>(R.id.inputCardNumber).text.toString())

        // Filled before it is on a window, the view reports nothing once it has left the window.
        val prefilled = CardDetailsInputView(activity).apply { setCardNumber("4111111111111111"); setCVV("999") }
        // The listener is set only after the view is on a window. Showing a plain View next takes
        // it off, and edits made after that must add no reports.
        activity.show(prefilled).setCardModelListener { reports += it }
        activity.show(View(activity))
        prefilled.findViewById<EditText>(R.id.inputCardNumber).setText("5555")
        prefilled.findViewById<EditText>(R.id.inputCvv).setText("12")
        assertEquals(count, reports.size)
    }

    @Test
    fun cvvInfoButtonOpensThePopupOnce() {
        val view = activity.show(CardDetailsInputView(activity))
        // The first click opens the popup.
        view.findViewById<View>(R.id.cvvInfo).performClick()
        idle()
        // idle() lets the fragment transaction run, so the fragment can be found by its TAG and
        // its dialog is showing.
        val popup = activity.supportFragmentManager.findFragmentByTag(CardDetailsInputView.CvvPopupFragment.TAG)
            as CardDetailsInputView.CvvPopupFragment
        assertTrue(popup.dialog!!.isShowing)
        // A click while the popup is already showing must not add a second CvvPopupFragment.
        view.findViewById<View>(R.id.cvvInfo).performClick()
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is CardDetailsInputView.CvvPopupFragment })
    }

    @Test
    fun licensePlateInputReportsBothFieldsButNotItsSetter() {
        val view = activity.show(LicensePlateRuInputView(activity, null))
        val reports = mutableListOf<Pair<String, String>>()
        val listener = object : LicensePlateRuInputView.LicensePlateListener {
            override fun onPlateChanged(number: String, regionNumber: String) {
                reports += number to regionNumber
            }
        }
        view.setLicensePlateListener(listener)
        // setPlateNumbers fills both fields without calling the listener.
        view.setPlateNumbers("A123BC", "77")
        assertTrue(reports.isEmpty())
        // Each field edit reports both current values. The region edit pairs "777" with the number
        // from the setter, and the number edit then pairs "B456CD" with that region.
        view.findViewById<EditText>(R.id.inputRegionNumber).setText("777")
        view.findViewById<EditText>(R.id.inputNumber).setText("B456CD")
        assertEquals(listOf("A123BC" to "777", "B456CD" to "777"), reports)

        // Filled before it is on a window, the view reports nothing once it has left the window.
        val prefilled = LicensePlateRuInputView(activity, null).apply { setPlateNumbers("A123BC", "77") }
        // Edits made after the view has left the window must leave reports at its two entries.
        activity.show(prefilled).setLicensePlateListener(listener)
        activity.show(View(activity))
        prefilled.findViewById<EditText>(R.id.inputNumber).setText("C789EF")
        assertEquals(2, reports.size)
    }

    @Test
    fun plateCarButtonAndListItemShowTheirState() {
        // The "primary" style gives the plate number the primary text colour. With no attributes,
        // the region number is drawn in the gray colour.
        val primary = LicensePlateRuView(activity, attrs(R.attr.licensePlateStyle to "primary"))
        val gray = LicensePlateRuView(activity, null)
        assertEquals(
            ContextCompat.getColor(activity, R.color.color_text_primary),
            primary.findViewById<TextView>(R.id.vehicleNumber).currentTextColor
        )
        assertEquals(
            ContextCompat.getColor(activity, R.color.color_french_gray),
            gray.findViewById<TextView>(R.id.vehicleRegionNumber).currentTextColor
        )

        val car = SelectedCarButton(activity, null)
        val name = car.findViewById<TextView>(R.id.vehicleNameScb)
        // A name is shown in black, while null shows the default prompt in the salad colour.
        car.setVehicleName("Kia Rio")
        assertEquals("Kia Rio", name.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.black), name.currentTextColor)
        car.setVehicleName(null)
        assertEquals("Add a car", name.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.color_salad), name.currentTextColor)

        val item = CommonListItemView(activity)
        val container = item.findViewById<View>(R.id.commonItemContainer)
        // Checking shows the check mark and the item background. Unchecking hides the mark and
        // leaves a ColorDrawable with alpha 0, which is fully transparent.
        item.setChecked(true)
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.checkMark).visibility)
        assertEquals(R.drawable.bg_common_list_item, shadowOf(container.background).createdFromResId)
        item.setChecked(false)
        assertEquals(View.GONE, item.findViewById<View>(R.id.checkMark).visibility)
        assertEquals(0, (container.background as ColorDrawable).alpha)
    }
}
