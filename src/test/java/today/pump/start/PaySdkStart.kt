/*
 * Both tests follow one path. withBackend starts the local server and stores its address and the
 * demo token in the app before the body runs, then stops the server afterwards. The body
 * initialises PaySdk, signs in, and builds or launches the views. await then pumps the main looper
 * until the cards show. Finally texts and screenshot report what was drawn. The tests assert
 * nothing; their output is standard output and PNG files under target/.
 */
package today.pump.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.PumpBackendStub
import com.yandex.pay.core.ui.MainActivity
import com.yandex.pay.core.ui.YandexPayButton
import com.yandex.pay.core.ui.views.BindCardButton
import com.yandex.pay.core.ui.views.CardItemView
import com.yandex.pay.core.ui.views.CheckoutButton
import com.yandex.pay.core.ui.views.HeaderView
import com.yandex.pay.core.ui.views.YandexPlusPointsView
import java.io.File
import model.OrderDetails
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import rc.CardItemApi
import rc.CheckoutButtonView
import sdk.LocaleSetting
import sdk.PaySdk
import sdk.PaySdkConfig
import settings.SettingsStore
import tc.PointsSize
import today.pump.PumpApplication
import today.pump.R
import utils.dp

/**
 * The payment SDK's example under Robolectric: the app, pointed at the backend's stand-in (started
 * for each run and stopped after) and signed in there as its demo user, initialises the SDK with
 * the sign-in stand-in, then shows the pay button in its three colour schemes and the checkout
 * views; the cards come from the stand-in. Not part of the test suite; README says how to run it.
 * System property: pay.language (SYSTEM, RUSSIAN, ENGLISH).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaySdkStart {

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server and
     * fresh in-memory users, cards and orders.
     */
    private val backend = PumpBackendStub()

    /** Runs [run] with the app pointed at the backend's stand-in and signed in as its demo user. */
    private fun withBackend(run: () -> Unit) {
        val app = RuntimeEnvironment.getApplication() as PumpApplication
        // start() must run before baseUrl is read, because baseUrl dereferences the running
        // server. With port 0 the server takes any free port, so the address differs between runs.
        app.baseUrl = backend.start().baseUrl
        // commit() writes synchronously, so the token is stored before the body runs and the first
        // request carries it.
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, PumpBackendStub.DEMO_TOKEN).commit()
        try {
            run()
        } finally {
            // The server is stopped even when the body throws, so its port and thread do not
            // outlive the test.
            backend.stop()
        }
    }

    /** Runs the main looper until [done], while the cards load from the stand-in. */
    private fun await(done: () -> Boolean) {
        // When the 5 s deadline passes, the loop ends without failing. The test then reports and
        // screenshots whatever state it reached.
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // The sleep gives the server's thread time to answer. Idling then runs the tasks
            // queued on the main looper, where results posted from other threads wait.
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun start() = withBackend {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // views added later can be laid out and drawn.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // When pay.language is unset, the name SYSTEM is used.
        val language = LocaleSetting.valueOf(System.getProperty("pay.language") ?: "SYSTEM")
        val sdk = PaySdk.init(activity, PaySdkConfig(language))
        // Signing in before any view is built means that code reading currentState finds the
        // account already authorized.
        sdk.component().authProvider.signIn("Anna", ColorDrawable(Color.parseColor("#FF7E57C2")))

        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(activity.dp(16), 0, activity.dp(16), 0) }
        // Every row spans the full width and sits 8dp below the one before it; height defaults to
        // wrap-content.
        fun add(view: View, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) =
            screen.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply { topMargin = activity.dp(8) })
        add(HeaderView(activity, null).apply { getAvatar().apply { name = "Anna"; image = ColorDrawable(Color.parseColor("#FF7E57C2")); render() } })
        add(CardItemView(activity, null).apply { title = "Visa •• 4242"; subtitle = "Expires 12/30"; image = R.drawable.ic_card_type_visa; accessoryType = CardItemApi.AccessoryType.Checkmark; render() })
        add(BindCardButton(activity, null).apply { title = activity.getString(R.string.yandexpay_bind_card); render() })
        add(YandexPlusPointsView(activity, null).apply { updatePlusPoints(15, PointsSize.LARGE) })
        add(CheckoutButton(activity, null).apply { value = "1 250 ₽"; disabled = false; state = CheckoutButtonView.CheckoutState.NORMAL; updateViews() })
        // One pay button is made for each colour scheme, each 54dp tall. The list is kept so the
        // wait can check every button.
        val buttons = YandexPayButton.ColorScheme.values().map { scheme ->
            YandexPayButton(activity, null).apply { colorScheme = scheme }.also { add(it, activity.dp(54)) }
        }
        activity.setContentView(screen)
        // Waits until each button shows its card-number view, which happens once the cards from
        // the server have reached that button.
        await { buttons.all { it.findViewById<View>(R.id.yandexpay_card_number).visibility == View.VISIBLE } }

        println("Texts on screen: ${texts(activity.window.decorView)}")
        screenshot(activity.window.decorView, "target/pay-sdk-screenshot.png")
    }

    /** The SDK's checkout activity opened with an order, as the app opens it after initialising the SDK. */
    @Test
    fun checkout() = withBackend {
        val app = RuntimeEnvironment.getApplication()
        val language = LocaleSetting.valueOf(System.getProperty("pay.language") ?: "SYSTEM")
        // Here the SDK gets the application rather than an activity, and logging is switched on.
        val sdk = PaySdk.init(app, PaySdkConfig(language, isLoggingEnabled = true))
        sdk.component().authProvider.signIn("Anna", ColorDrawable(Color.parseColor("#FF7E57C2")))
        val intent = Intent(app, MainActivity::class.java).putExtra("com.yandex.pay.OrderDetails", OrderDetails("42", "1 250", "₽"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits on the checkout screen's own state until the server's cards have been loaded into
        // it.
        await { activity.viewModel.store.state.cards.isNotEmpty() }
        println("Texts on screen: ${texts(activity.window.decorView)}")
        screenshot(activity.window.decorView, "target/pay-sdk-checkout.png")
    }

    private fun screenshot(root: View, path: String) {
        // createBitmap throws for a zero width or height, which a view that was never laid out
        // has. Such a view gives a 1×1 bitmap instead.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The pixels are real only because the class runs in NATIVE graphics mode.
        root.draw(Canvas(bitmap))
        val file = File(path)
        // PNG is lossless, so the quality of 100 is ignored. Opening the stream creates or
        // overwrites the file but not its folder.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Walks the tree depth-first in child order and skips whole subtrees that are GONE or
     * INVISIBLE. For example, a layout holding a visible "Pay" and a GONE "Error" gives ["Pay"].
     * Blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
