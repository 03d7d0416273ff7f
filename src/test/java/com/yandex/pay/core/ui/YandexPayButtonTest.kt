/*
 * Exercises the pay button inside a plain activity's FrameLayout, with a local backend and a
 * preferences token set up as in the checkout tests. Each case sizes the button through the button
 * helper, then reads its drawables, child visibilities, texts and the events the reporter logged
 * under EventReporter.TAG. Widths are passed as pixels and read as dp, so the size bounds hold for
 * density 1.
 */
package com.yandex.pay.core.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.PumpBackendStub
import backend.PumpBackendStub.Companion.DEMO_TOKEN
import callbacks.SwitchingCallback
import events.EventReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import ru.cloudpayments.sdk.ui.dialogs.PaymentOptionsFragment
import sdk.LocaleSetting
import sdk.PaySdk
import sdk.PaySdkConfig
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R

@RunWith(RobolectricTestRunner::class)
class YandexPayButtonTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var parent: FrameLayout
    private val backend = PumpBackendStub()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as PumpApplication
        app.baseUrl = backend.start().baseUrl
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, DEMO_TOKEN).commit()
        // The activity is built before the log is cleared, so events from activity setup do not
        // count.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        parent = FrameLayout(activity)
        activity.setContentView(parent)
        ShadowLog.clear()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Unlike the checkout tests, this signs no user in, so a new button starts without card or
     * avatar.
     */
    private fun sdk(language: LocaleSetting = LocaleSetting.ENGLISH) = PaySdk.init(activity, PaySdkConfig(language))

    /** Attaches a button [widthDp] wide, lays it out and draws it, then attaches it again to report its size. */
    private fun button(widthDp: Int, scheme: YandexPayButton.ColorScheme = YandexPayButton.ColorScheme.LIGHT): YandexPayButton {
        val button = YandexPayButton(activity, null)
        button.colorScheme = scheme
        // The height is fixed at 100; only the width varies between cases.
        parent.addView(button, ViewGroup.LayoutParams(widthDp, 100))
        // Exact measure and layout give the button its final width before the pre-draw pass.
        button.measure(View.MeasureSpec.makeMeasureSpec(widthDp, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        button.layout(0, 0, widthDp, 100)
        // Runs the pre-draw listeners directly, because nothing draws in a test, so the button can
        // settle its size.
        button.viewTreeObserver.dispatchOnPreDraw()
        parent.removeView(button)
        parent.addView(button)
        return button
    }

    private fun events() = ShadowLog.getLogsForTag(EventReporter.TAG).map { it.msg }

    private fun text(button: View, id: Int) = button.findViewById<TextView>(id)

    @Test
    fun rendersEachSchemeAndSizeAndReportsShown() {
        sdk()
        val backgrounds = mapOf(
            YandexPayButton.ColorScheme.BY_THEME to activity.getColor(R.color.yandexpay_by_theme_background),
            YandexPayButton.ColorScheme.LIGHT to Color.WHITE,
            YandexPayButton.ColorScheme.DARK to Color.BLACK,
        )
        // The list is indexed by ordinal, so its order must match the enum's declaration order:
        // BY_THEME, LIGHT, DARK.
        val textColors = listOf(activity.getColor(R.color.yandexpay_primary_text), Color.BLACK, Color.WHITE)
        for ((scheme, background) in backgrounds) {
            val button = button(320, scheme)
            // The background is a ripple whose first layer is the shape that carries the fill
            // color.
            val shape = (button.background as RippleDrawable).getDrawable(0) as GradientDrawable
            assertEquals(background, shape.color!!.defaultColor)
            assertEquals(textColors[scheme.ordinal], text(button, R.id.yandexpay_pay_none_personalized_text).currentTextColor)
        }
        // BY_THEME reports the day code, as LIGHT does.
        assertEquals(listOf("ButtonShown(colorScheme=1, size=3)", "ButtonShown(colorScheme=1, size=3)", "ButtonShown(colorScheme=2, size=3)"), events().filterIndexed { i, _ -> i % 2 == 1 })

        // Size bounds (density 1): under 240 is small, 240 to 300 medium, wider large.
        for ((width, expected) in listOf(239 to Triple(1, View.GONE, ""), 240 to Triple(2, View.VISIBLE, "Pay"), 300 to Triple(2, View.VISIBLE, "Pay"), 301 to Triple(3, View.VISIBLE, "Pay with"))) {
            // Cleared for each width so that last() is this button's own event.
            ShadowLog.clear()
            // At 239 the size is 1 and the pay text is hidden; at 240 and at 300 the size is 2
            // with "Pay"; at 301 the size becomes 3 with "Pay with".
            val payText = text(button(width), R.id.yandexpay_pay_none_personalized_text)
            assertEquals("ButtonShown(colorScheme=1, size=${expected.first})", events().last())
            assertEquals(expected.second, payText.visibility)
            // The text is compared only when it is visible.
            if (expected.second == View.VISIBLE) assertEquals(expected.third, payText.text.toString())
        }
    }

    @Test
    fun showsCardAvatarBothOrNeither() {
        val components = sdk(LocaleSetting.RUSSIAN).component()
        val button = button(320)
        val card = text(button, R.id.yandexpay_card_number)
        val avatar = button.findViewById<View>(R.id.yandexpay_avatar)
        // Before sign-in, neither the card nor the avatar shows.
        assertEquals(listOf(View.GONE, View.GONE), listOf(card.visibility, avatar.visibility))
        assertEquals("Оплатить с", text(button, R.id.yandexpay_pay_none_personalized_text).text.toString())

        // Signing in with an image shows the avatar at once, while the card waits for the
        // backend's reply.
        components.authProvider.signIn("Ann", ColorDrawable(Color.RED))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(card.visibility, avatar.visibility))

        // The card the backend's stand-in lists for the user arrives once the main looper runs.
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, idling the looper so the card response is delivered.
        while (card.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(card.visibility, avatar.visibility))
        assertEquals("Visa •• 4242", card.text.toString())

        // avatarHidden hides only the avatar; the card that already loaded stays visible.
        components.authProvider.signIn("Ann", ColorDrawable(Color.RED), avatarHidden = true)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(card.visibility, avatar.visibility))
    }

    @Test
    fun clickIsReportedAndHandedToTheOptionsFragment() {
        sdk()
        val button = button(320)
        val fragment = PaymentOptionsFragment()
        // SwitchingCallback carries the fragment that receives the click; the tap sets the
        // fragment's paySdkChosen flag and logs ButtonClick.
        button.setOnClickListener(SwitchingCallback(0, fragment))
        button.performClick()
        assertTrue(fragment.paySdkChosen)
        assertEquals("ButtonClick", events().last())

        // A plain View.OnClickListener is refused with IllegalStateException, so clicks must go
        // through the button's own listener type.
        val refused = assertThrows(IllegalStateException::class.java) { button.setOnClickListener(View.OnClickListener { }) }
        assertEquals("Use setOnClickListener(YandexPayButton.OnClickListener) override for setting the listener", refused.message)
    }

    @Test
    fun failsWithoutAnInitialisedSdk() {
        // With the SDK singleton cleared by reflection, attaching a new button to the parent
        // throws.
        PaySdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val error = assertThrows(IllegalStateException::class.java) { parent.addView(YandexPayButton(activity, null)) }
        assertEquals("Yandex Pay must be initialized before use.", error.message)
    }
}
