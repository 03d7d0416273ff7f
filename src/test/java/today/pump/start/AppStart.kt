/*
 * Launches the whole app once inside Robolectric and prints what it shows. It builds MainActivity
 * against a local PumpBackendStub, optionally signs in and adds push extras taken from system
 * properties, and may then open one screen and tap or type on it. After every step, settle() runs
 * the main looper until no OkHttp call is pending, so the printed stores, screens and texts
 * include the backend's answers. It ends by printing the backend's evacuations, wash orders and
 * subscriptions, writing a PNG of the window and taking the activity down.
 */
package today.pump.start

import android.content.Intent
import backend.PumpBackendStub
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import screens.EvacuationCancelScreen
import screens.PumpCheckoutSuccessfulScreen
import screens.SubscriptionCancelScreen
import screens.WashingAppointmentScreen
import screens.WashingCancelOrderScreen
import screens.WashingCreateOrderCompleteScreen
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R
import today.pump.data.api.model.EvacuationOrder
import today.pump.domain.model.wash.WashModel
import today.pump.domain.model.wash.WashOptionsModel
import today.pump.domain.model.wash.WashOrderModel
import today.pump.presentation.main.MainActivity
import today.pump.presentation.model.orders.EvacuationOrderDetailsArgumentsModel
import today.pump.presentation.model.orders.WashingOrderDetailsArgumentsModel
import today.pump.presentation.model.subscription.SubscriptionCancelFlowArgumentsModel
import today.pump.presentation.model.washing.WashingAppointmentArgumentsModel
import today.pump.presentation.model.washing.WashingCreateOrderCompleteArgumentsModel

/**
 * The app's start under Robolectric, its host here: the Application, then MainActivity through its
 * launcher intent, with the backend's stand-in started for it and stopped after. Not part of the
 * test suite; README says how to run it. System properties: start.token (signed in with this
 * token), start.push (a push's data, "key=value,key=value"), start.screen (a screen that nothing
 * here routes to, opened after the launch: NAME or NAME:ARG, see [open]), start.tap (texts of the
 * views to tap on it in turn; "=TEXT" types TEXT into its field).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // stop runs in finally, so the server is shut down even when the launch or a tap throws.
        val backend = PumpBackendStub().start()
        try {
            start(backend)
        } finally {
            backend.stop()
        }
    }

    private fun start(backend: PumpBackendStub) {
        val app = RuntimeEnvironment.getApplication() as PumpApplication
        // Set before the activity is built, so its first calls already go to the local backend.
        app.baseUrl = backend.baseUrl
        // Play's update service is not on this machine: the library's own fake stands in.
        app.appUpdateManager = FakeAppUpdateManager(app)
        // Without start.token nothing is written, and the preferences stay as the run began.
        System.getProperty("start.token")?.let { app.preferences.edit().putString(SettingsStore.KEY_TOKEN, it).commit() }

        // Falls back to a bare ACTION_MAIN intent when the package has no launcher entry.
        // MainActivity is given explicitly to buildActivity either way.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: Intent(Intent.ACTION_MAIN)
        // Entries without '=' are dropped. Both substring calls split at the first '=', so "a=b=c"
        // gives key "a" and value "b=c". Every value is put as a String.
        System.getProperty("start.push")?.split(',')?.filter { it.contains('=') }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The stores load from the stand-in while the main looper runs.
        settle()
        val activity = controller.get()
        println("Start-app state: ${app.startAppStore.state}")
        println("User profile state: ${app.userProfileStore.state}")
        printScreen(activity)

        // An unknown name gives null, which skips both the navigation and the taps.
        System.getProperty("start.screen")?.let { open(it) }?.let { screen ->
            app.router.navigateTo(screen)
            settle()
            printScreen(activity)
            // The root is looked up again for each entry, because an earlier tap may have
            // navigated. The decor view is used when main_container holds no view.
            System.getProperty("start.tap")?.split(',')?.filter { it.isNotEmpty() }?.forEach { entry ->
                val root = activity.supportFragmentManager.findFragmentById(R.id.main_container)?.view ?: activity.window.decorView
                if (entry.startsWith('=')) {
                    // Types into the first visible EditText in tree order, replacing its text.
                    views(root).filterIsInstance<EditText>().firstOrNull()?.setText(entry.substring(1)) ?: println("No field to type \"${entry.substring(1)}\" into")
                } else {
                    // The entry must equal the view's whole text.
                    val view = views(root).firstOrNull { it is TextView && it.text.toString() == entry }
                    // The matched view may not be clickable itself, so the walk starts at the view
                    // and climbs its parents until it finds one that is clickable, then clicks it.
                    generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: println("Nothing to tap reads \"$entry\"")
                }
                settle()
            }
            if (System.getProperty("start.tap") != null) printScreen(activity)
        }
        println("Backend: evacuations ${backend.evacuations}, wash orders ${backend.washOrders}, subscriptions ${backend.subscriptions}")

        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from being asked for a zero size when the window was
        // never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so it resolves against the working directory of the run.
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        // Takes the activity through pause, stop and destroy.
        controller.pause().stop().destroy()
    }

    /** The screen that start.screen names as NAME or NAME:ARG; null for an unknown name. */
    private fun open(name: String): FragmentScreen? {
        // "wash_booked:42" gives the name "wash_booked" and the arg "42". With no ':', the arg is
        // empty.
        val arg = name.substringAfter(':', "")
        // Each known name builds its screen from fixed sample data. arg fills the first field,
        // except for wash_booked, where it is the second.
        return when (name.substringBefore(':')) {
            "evacuation_cancel" -> EvacuationCancelScreen(EvacuationOrderDetailsArgumentsModel(
                EvacuationOrder(arg, "2026-12-16", null, "active", "Lenina 1", "Tverskaya 7", "Lada Vesta", 0, null, null, null, BigDecimal("3500"), emptyList(), null, null, false, null)))
            "wash_cancel" -> WashingCancelOrderScreen(WashingOrderDetailsArgumentsModel(
                WashOrderModel(arg, null, null, null, null, null, null, null, null, null, null, null, emptyList(), null, null)))
            "subscription_cancel" -> SubscriptionCancelScreen(SubscriptionCancelFlowArgumentsModel(arg))
            "pump_success" -> PumpCheckoutSuccessfulScreen
            "wash_booked" -> WashingCreateOrderCompleteScreen(WashingCreateOrderCompleteArgumentsModel("o1", arg))
            "wash_appointment" -> WashingAppointmentScreen(WashingAppointmentArgumentsModel("car1", WashModel("w1", 55.75, 37.62, "Lenina 1", null, null, null, listOf(
                WashOptionsModel("o1", "Express", BigDecimal("350"), listOf("Body wash", "Drying"), 20),
                WashOptionsModel("o2", "Complete", BigDecimal("900"), listOf("Body wash", "Interior", "Drying"), 60),
            ))))
            else -> null.also { println("Unknown start.screen \"$name\": ignored") }
        }
    }

    /** Runs the main looper until no call to the backend is in flight and its answers are shown. */
    private fun settle() {
        // Gives up after 5 s of wall time even if calls are still running.
        val deadline = System.currentTimeMillis() + 5000
        var quiet = 0
        // Returns only after five quiet rounds in a row, each sleeping 20 ms and advancing the
        // looper 20 ms. Any call seen in flight resets the count to 0.
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Calls are spotted by scanning every thread's stack for OkHttp's AsyncCall class, so
            // only calls queued with enqueue are seen this way.
            val inFlight = Thread.getAllStackTraces().values.any { stack -> stack.any { it.className == "okhttp3.internal.connection.RealCall\$AsyncCall" } }
            quiet = if (inFlight) 0 else quiet + 1
        }
    }

    private fun printScreen(activity: MainActivity) {
        val fragments = activity.supportFragmentManager
        val top = fragments.findFragmentById(R.id.main_container)
        // The arguments are printed as a key-to-value map read out of the Bundle.
        println("Screen on top: ${top?.tag} arguments: ${top?.arguments?.let { args -> args.keySet().associateWith { args.get(it) } }}")
        println("Back stack: ${(0 until fragments.backStackEntryCount).map { fragments.getBackStackEntryAt(it).name }}")
        println("Texts on screen: ${texts(activity.window.decorView)}")
    }

    /** The visible views under [view], itself first. */
    private fun views(view: View): List<View> = when {
        // A view that is INVISIBLE or GONE is skipped together with everything under it.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /**
     * Blank texts are left out.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }
}
