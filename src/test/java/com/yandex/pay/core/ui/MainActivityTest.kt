/*
 * Drives the checkout activity under Robolectric against a local backend that is started for each
 * test, with a sign-in token written to preferences first. Each test initialises the SDK and opens
 * the activity through start, which pumps the main looper until a cards action reaches a store
 * listener. The test then reads views, store state, log output and navigation. StartAction counts
 * and analytics events come from Logcat through ShadowLog, so the log is cleared in setUp and
 * again inside tests before anything is counted.
 */
package com.yandex.pay.core.ui

import action.CardsAction
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.PumpBackendStub
import backend.PumpBackendStub.Companion.DEMO_TOKEN
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Forward
import com.google.android.material.bottomsheet.BottomSheetBehavior
import di.ConsoleLogger
import events.EventReporter
import java.util.Locale
import model.OrderDetails
import navigation.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import sdk.LocaleSetting
import sdk.PaySdk
import sdk.PaySdkConfig
import settings.SettingsStore
import store.CheckoutState
import store.StoreListener
import today.pump.PumpApplication
import today.pump.R

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication() as PumpApplication
    private val backend = PumpBackendStub()
    /**
     * Amount and currency are stored apart; the screen joins them with a space, giving "1 250 ₽".
     */
    private val order = OrderDetails("42", "1 250", "₽")
    /**
     * Captured at construction and restored in tearDown, so a language chosen in one test does not
     * stay the default for the next.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        ShadowLog.clear()
        // Each test gets a fresh server and points the app at its URL before any SDK call.
        app.baseUrl = backend.start().baseUrl
        // commit writes synchronously, so the token is stored before any later code reads
        // preferences.
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, DEMO_TOKEN).commit()
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        backend.stop()
    }

    /**
     * Re-initialises the SDK on every call and signs Ann in without an image, so each test that
     * uses it begins with a signed-in user.
     */
    private fun sdk(language: LocaleSetting = LocaleSetting.ENGLISH) =
        PaySdk.init(app, PaySdkConfig(language, isLoggingEnabled = true)).also { it.component().authProvider.signIn("Ann", null) }

    /** Opens the checkout and runs the main looper until its cards came from the backend's stand-in. */
    private fun start(): ActivityController<MainActivity> {
        var loaded = false
        // The listener goes on whichever SDK instance exists now; with none, the safe calls skip
        // it and activity setup is left to fail.
        PaySdk.instance?.component()?.storeListeners?.add(StoreListener { action, _ -> if (action is CardsAction) loaded = true })
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("com.yandex.pay.OrderDetails", order)).setup()
        // Polls for at most five seconds. The do-while idles the looper at least once even if the
        // cards already arrived. On timeout the controller is still returned, and the later
        // assertions then fail.
        val deadline = System.currentTimeMillis() + 5000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        } while (!loaded && System.currentTimeMillis() < deadline)
        return controller
    }

    /**
     * Counts the StartAction lines the console logger wrote; with logging disabled in the config
     * nothing is written, so the count is 0 whatever was dispatched.
     */
    private fun starts() = ShadowLog.getLogsForTag(ConsoleLogger.TAG).count { it.msg.startsWith("Action: StartAction") }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun opensInTheConfiguredLanguageExpandedWithTheOrderAndCards() {
        // SYSTEM is expected to follow the first locale of the app's own configuration, while
        // ENGLISH forces "en"; each pass builds a fresh SDK and activity.
        for ((language, code) in listOf(LocaleSetting.ENGLISH to "en", LocaleSetting.SYSTEM to app.resources.configuration.locales[0].language)) {
            assertEquals(code, startWith(language).resources.configuration.locales[0].language)
        }
        // Cleared so the StartAction count below covers only the Russian activity, which should
        // give exactly one.
        ShadowLog.clear()
        val activity = startWith(LocaleSetting.RUSSIAN)
        assertEquals("ru", activity.resources.configuration.locales[0].language)
        assertEquals("Оплатить", text(activity, R.id.yandexpay_checkout_button_title))
        val sheet = activity.findViewById<LinearLayout>(R.id.yandexpay_window_with_handle)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        assertEquals(1, starts())
        assertEquals("1 250 ₽", text(activity, R.id.yandexpay_checkout_button_price))
        assertEquals("Visa •• 4242", text(activity, R.id.yandexpay_card_title))
        assertEquals("Ann", text(activity, R.id.yandexpay_avatar_name))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.yandexpay_bind_card).visibility)
        assertEquals(order, PaySdk.instance!!.component().orderRepository.order)
        assertTrue(ShadowLog.getLogsForTag(EventReporter.TAG).any { it.msg == "CheckoutEvent(action=StartAction)" })
    }

    private fun startWith(language: LocaleSetting): MainActivity {
        sdk(language)
        return start().get()
    }

    @Test
    fun payingShowsProgressThenTheUnpaidOutcome() {
        val activity = startWith(LocaleSetting.ENGLISH)
        activity.findViewById<View>(R.id.yandexpay_checkout).performClick()
        // The state becomes PROGRESS synchronously on the click, before any queued work runs.
        assertEquals(CheckoutState.Payment.PROGRESS, activity.viewModel.store.state.payment)
        assertEquals(activity.getString(R.string.payment_in_progress), text(activity, R.id.yandexpay_progress_indication_title))
        // Running queued main-thread work delivers the payment answer; without a paid answer the
        // state ends as FAILED and the activity stays open.
        ShadowLooper.idleMainLooper()
        assertEquals(CheckoutState.Payment.FAILED, activity.viewModel.store.state.payment)
        assertEquals(activity.getString(R.string.payment_error), text(activity, R.id.yandexpay_progress_indication_title))
        assertFalse(activity.isFinishing)

        // Only a test's own call makes the stand-in answer paid: a paid order closes the checkout.
        val paid = startWith(LocaleSetting.ENGLISH)
        PaySdk.instance!!.component().paymentApi.answerPaidForTest(true)
        paid.findViewById<View>(R.id.yandexpay_checkout).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(paid.isFinishing)
    }

    @Test
    fun backOrATapOutsideTheSheetClosesTheCheckout() {
        val back = startWith(LocaleSetting.ENGLISH)
        // Back, and a tap on the sheet's parent around the sheet, each finish the activity once
        // queued work runs.
        back.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(back.isFinishing)

        val outside = startWith(LocaleSetting.ENGLISH)
        (outside.findViewById<View>(R.id.yandexpay_window_with_handle).parent as View).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(outside.isFinishing)
    }

    @Test
    fun commandsQueueWhilePausedAndRunOnceInOrderOnResume() {
        sdk()
        val controller = start()
        val holder = controller.get().viewModel.navigatorHolder
        // Pausing detaches the navigator, so the three commands sent now wait in pendingCommands
        // instead of running.
        controller.pause()
        assertNull(holder.navigator)
        holder.executeCommands(arrayOf(Forward(Screens.checkout())))
        holder.executeCommands(arrayOf(Forward(Screens.checkout())))
        holder.executeCommands(arrayOf(Back()))
        assertEquals(3, holder.pendingCommands.size)
        // Resume reattaches the navigator, which replays the queue in order and empties it.
        controller.resume()
        ShadowLooper.idleMainLooper()
        assertTrue(holder.pendingCommands.isEmpty())
        // Forward, forward, back: one screen over the checkout, and the activity stays.
        assertEquals(1, controller.get().supportFragmentManager.backStackEntryCount)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun recreatedKeepsTheOrderWithoutStartingAgainAndFailsWithoutTheSdk() {
        sdk()
        val controller = start()
        // Recreation keeps the view model, so the order survives and StartAction is not sent a
        // second time.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(order, controller.get().viewModel.orderDetails)
        assertEquals(1, starts())
        assertEquals("1 250 ₽", text(controller.get(), R.id.yandexpay_checkout_button_price))

        // Clears the SDK singleton by reflection. start then fails, and the cause chain is walked
        // because activity setup may wrap the error.
        PaySdk::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val error = runCatching { start() }.exceptionOrNull()
        assertTrue(generateSequence(error) { it.cause }.any { it.message == "Yandex Pay must be initialized before use." })
    }

    @Test
    fun withoutACardTheBindButtonShowsAndLoggingFollowsTheConfig() {
        // Removing the cards listed under u1 before start means no card loads: the bind button
        // shows and checkout stays disabled.
        backend.cards.remove("u1")
        PaySdk.init(app, PaySdkConfig(LocaleSetting.ENGLISH, isLoggingEnabled = false))
        val activity = start().get()
        assertEquals(0, starts())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.yandexpay_bind_card).visibility)
        assertFalse(activity.findViewById<View>(R.id.yandexpay_checkout).isEnabled)
    }
}
