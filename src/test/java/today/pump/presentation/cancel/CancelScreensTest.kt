/*
 * Exercises the washing, subscription and evacuation cancel screens inside MainActivity under
 * Robolectric. Each test writes a sign-in token, points the app at a base URL, launches the
 * activity and routes to a cancel screen. It then reads the screen's views through
 * CancelReasonsViews. Network answers come on other threads, so the await helper keeps idling the
 * main looper until a condition holds or five seconds pass. Failure paths use a local ServerSocket
 * that at first never answers, then answers with HTTP 500, or is already closed.
 */
package today.pump.presentation.cancel

import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.Fragment
import backend.PumpBackendStub
import backend.PumpBackendStub.Companion.CANCELLED
import backend.PumpBackendStub.Companion.DEMO_TOKEN
import backend.PumpBackendStub.Cancellable
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.terrakok.cicerone.Screen
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import databinding.CancelReasonsViews
import java.math.BigDecimal
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import screens.EvacuationCancelScreen
import screens.SubscriptionCancelScreen
import screens.WashingCancelOrderScreen
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R
import today.pump.data.api.model.EvacuationOrder
import today.pump.domain.model.wash.WashOrderModel
import today.pump.presentation.evacuation.cancel.EvacuationCancelFragment
import today.pump.presentation.evacuation.failure.EvacuationFailureFragment
import today.pump.presentation.main.MainActivity
import today.pump.presentation.model.orders.EvacuationOrderDetailsArgumentsModel
import today.pump.presentation.model.orders.WashingOrderDetailsArgumentsModel
import today.pump.presentation.model.subscription.SubscriptionCancelFlowArgumentsModel

/** The three cancel screens, opened through the app's router against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class CancelScreensTest {

    /**
     * A getter, so it always reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PumpApplication
    /**
     * Started by open through its default argument, or by a test directly. tearDown stops it in
     * every test.
     */
    private val backend = PumpBackendStub()
    /**
     * Set by open. top() reads it, so open must run before top.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        app.appUpdateManager = FakeAppUpdateManager(app)
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, DEMO_TOKEN).commit()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The default argument starts the backend. A test passing its own URL leaves the backend
     * unstarted until it starts it itself.
     */
    private fun open(screen: Screen, baseUrl: String = backend.start().baseUrl): CancelReasonsViews {
        app.baseUrl = baseUrl
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Navigation goes through the app's router, as a real screen change would. Idling the
        // looper lets the fragment transaction and its view creation finish.
        app.router.navigateTo(screen)
        ShadowLooper.idleMainLooper()
        return CancelReasonsViews(top().requireView())
    }

    private fun top(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    /** Runs the main looper until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Five seconds is the longest any network-driven change is waited for.
        val deadline = System.currentTimeMillis() + 5000
        // A do-while, so at least one sleep and idle happen even if the condition already holds.
        do {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        } while (!done() && System.currentTimeMillis() < deadline)
        // Fails the test when the deadline passed without the condition holding.
        assertTrue(done())
    }

    private fun CancelReasonsViews.rows(): List<CheckedTextView> = with(cancellationReasonList) {
        // Laying the list out at a fixed 1000 by 2000 size makes its rows exist as children, which
        // are then read in order.
        measure(0, 0); layout(0, 0, 1000, 2000)
        (0 until childCount).map { getChildAt(it) as CheckedTextView }
    }

    private fun CancelReasonsViews.tap(reason: String) {
        // Picks the first row whose text matches exactly. If no row matches, first throws
        // NoSuchElementException.
        rows().first { it.text == reason }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Only the id matters to these tests. The other fields are arbitrary but constructible.
     */
    private fun evacuation(id: String) = EvacuationOrderDetailsArgumentsModel(
        EvacuationOrder(id, "2024-01-01", null, "active", "A", "B", "Lada", 0, null, null, null, BigDecimal.ONE, emptyList(), null, null, false, null)
    )

    private fun wash(id: String) = WashingOrderDetailsArgumentsModel(
        WashOrderModel(id, null, null, null, null, null, null, null, null, null, null, null, emptyList(), null, null)
    )

    @Test
    fun reasonsShimmerWhileLoadingAndAFailedLoadShowsRetryWhichLoadsAgain() {
        // Binding port 0 takes a free port. Nothing accepts on it yet, so the screen's request
        // waits unanswered and loading stays visible.
        val silent = ServerSocket(0)
        val views = open(WashingCancelOrderScreen(wash("w1")), "http://127.0.0.1:${silent.localPort}/")
        val shimmer: ShimmerFrameLayout = views.progressBar.root
        assertEquals(View.VISIBLE, shimmer.visibility)
        // While loading, neither the list nor the retry view is visible.
        assertFalse(views.cancellationReasonList.visibility == View.VISIBLE || views.retryEmptyView.visibility == View.VISIBLE)

        // The backend now answers every waiting request with a server error.
        val failing = Thread {
            // Each accepted connection gets its request read and a bare 500 response. Once the
            // socket is closed, accept throws, runCatching gives null, and the loop breaks.
            while (true) silent.runCatching { accept() }.getOrNull()?.use {
                it.getInputStream().read(ByteArray(8192))
                it.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            } ?: break
        }.apply { start() }
        await { views.retryEmptyView.visibility == View.VISIBLE }
        assertEquals(View.GONE, shimmer.visibility)
        // Closing the socket is what ends the answering thread. The join waits for it to exit.
        silent.close()
        failing.join()

        // The backend takes over the same port, so the screen's unchanged base URL now reaches it.
        backend.start(silent.localPort)
        views.retryEmptyView.findViewById<View>(R.id.retryREV).performClick()
        await { views.cancellationReasonList.visibility == View.VISIBLE }
        // The rows are the backend's wash reasons, followed by one "Another reason" row added
        // after them.
        assertEquals(backend.washCancellationReasons + "Another reason", views.rows().map { it.text.toString() })
        assertEquals(View.GONE, views.retryEmptyView.visibility)
    }

    @Test
    fun aFailedSubscriptionReasonsLoadShowsRetryWithoutTheShimmer() {
        // use closes the socket and keeps its port, so connections to that port are refused at
        // once.
        val closed = ServerSocket(0).use { it.localPort }
        val views = open(SubscriptionCancelScreen(SubscriptionCancelFlowArgumentsModel("s1")), "http://127.0.0.1:$closed/")
        await { views.retryEmptyView.visibility == View.VISIBLE }
        // After the failed subscription load, the shimmer is gone as well as the retry view being
        // shown.
        assertEquals(View.GONE, views.progressBar.root.visibility)
    }

    @Test
    fun aReasonChosenOrTypedEnablesNextAndOnlyAnotherReasonIsTyped() {
        val views = open(SubscriptionCancelScreen(SubscriptionCancelFlowArgumentsModel("s1")))
        await { views.cancellationReasonList.visibility == View.VISIBLE }
        // Before any choice, both the next button and the text input are disabled.
        assertFalse(views.nextButton.isEnabled || views.inputReason.isEnabled)

        views.tap("Too expensive")
        // "Too expensive" is the first row, and tapping it checks it.
        assertTrue(views.rows().first().isChecked)
        assertTrue(views.nextButton.isEnabled)
        assertFalse(views.inputReason.isEnabled)

        // Choosing "Another reason" enables typing and disables next until some text is entered.
        views.tap("Another reason")
        assertTrue(views.inputReason.isEnabled)
        assertFalse(views.nextButton.isEnabled)
        views.inputReason.setText("Moving abroad")
        ShadowLooper.idleMainLooper()
        assertTrue(views.nextButton.isEnabled)
    }

    @Test
    fun nextCancelsTheEvacuationWithTheUiDisabledMeanwhileThenShowsTheCancelledResult() {
        val views = open(EvacuationCancelScreen(evacuation("e1")))
        await { views.cancellationReasonList.visibility == View.VISIBLE }
        views.tap("The car started")

        // The stand-in's write of the cancelled order waits until the latch opens.
        val latch = CountDownLatch(1)
        val holder = Thread { backend.evacuations.compute("e1") { _, order -> latch.await(); order } }.apply { start() }
        // The short sleep lets the holder thread enter compute before the click sends the cancel.
        Thread.sleep(50)
        views.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        // While the cancel is blocked, the disabling overlay and its progress bar are shown and
        // input is off.
        assertEquals(View.VISIBLE, views.uiDisabler.visibility)
        assertEquals(View.VISIBLE, views.cancelOrderProgressBar.visibility)
        assertFalse(views.inputReason.isEnabled)

        latch.countDown()
        // The join makes sure compute has returned before the outcome is awaited.
        holder.join()
        // A successful cancel replaces the cancel screen with EvacuationFailureFragment.
        await { top() is EvacuationFailureFragment }
        // The backend stored the cancelled status together with the chosen reason.
        assertEquals(Cancellable(CANCELLED, "The car started"), backend.evacuations["e1"])
    }

    @Test
    fun aFailedCancelLeavesTheScreenUsable() {
        val views = open(SubscriptionCancelScreen(SubscriptionCancelFlowArgumentsModel("s9")))
        await { views.cancellationReasonList.visibility == View.VISIBLE }
        views.tap("I rarely refuel")
        // The cancel for "s9" fails: no entry for it exists afterwards, as the next assertions
        // show.
        views.nextButton.performClick()
        // After the failure, the overlay is hidden and next is enabled again.
        await { views.uiDisabler.visibility == View.GONE && views.nextButton.isEnabled }
        // The same root view is still on top, so the failure did not navigate away.
        assertTrue(top().requireView() === views.root)
        assertEquals(null, backend.subscriptions["s9"])
        // The known subscription "s1" keeps its default Cancellable, untouched by the failed call.
        assertEquals(Cancellable(), backend.subscriptions["s1"])
    }

    @Test
    fun closeAndBackLeaveTheScreen() {
        val views = open(WashingCancelOrderScreen(wash("w1")))
        views.closeButton.performClick()
        ShadowLooper.idleMainLooper()
        // Close navigated away, so a different view is now on top.
        assertFalse(top().view === views.root)

        app.router.navigateTo(EvacuationCancelScreen(evacuation("e1")))
        ShadowLooper.idleMainLooper()
        assertTrue(top() is EvacuationCancelFragment)
        // Back goes through the dispatcher, as the system back key would, and pops the evacuation
        // cancel screen.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(top() is EvacuationCancelFragment)
    }
}
