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
import tc.PointsSize
import today.pump.R
import user.PaymentData
import utils.dp

/**
 * The payment SDK's example under Robolectric: the app initialises the SDK with the sign-in and
 * card stand-ins, then shows the pay button in its three colour schemes and the checkout views.
 * Not part of the test suite; README says how to run it. System property: pay.language (SYSTEM,
 * RUSSIAN, ENGLISH).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaySdkStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val language = LocaleSetting.valueOf(System.getProperty("pay.language") ?: "SYSTEM")
        val sdk = PaySdk.init(activity, PaySdkConfig(language))
        sdk.component().authProvider.signIn("Anna", ColorDrawable(Color.parseColor("#FF7E57C2")))
        sdk.component().cardRepository.add(PaymentData("card-1", "Visa", "4242", plusPoints = 15))

        val screen = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(activity.dp(16), 0, activity.dp(16), 0) }
        fun add(view: View, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) =
            screen.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply { topMargin = activity.dp(8) })
        add(HeaderView(activity, null).apply { getAvatar().apply { name = "Anna"; image = ColorDrawable(Color.parseColor("#FF7E57C2")); render() } })
        add(CardItemView(activity, null).apply { title = "Visa •• 4242"; subtitle = "Expires 12/30"; image = R.drawable.ic_card_type_visa; accessoryType = CardItemApi.AccessoryType.Checkmark; render() })
        add(BindCardButton(activity, null).apply { title = activity.getString(R.string.yandexpay_bind_card); render() })
        add(YandexPlusPointsView(activity, null).apply { updatePlusPoints(15, PointsSize.LARGE) })
        add(CheckoutButton(activity, null).apply { value = "1 250 ₽"; disabled = false; state = CheckoutButtonView.CheckoutState.NORMAL; updateViews() })
        for (scheme in YandexPayButton.ColorScheme.values()) {
            add(YandexPayButton(activity, null).apply { colorScheme = scheme }, activity.dp(54))
        }
        activity.setContentView(screen)
        ShadowLooper.idleMainLooper()

        println("Texts on screen: ${texts(activity.window.decorView)}")
        screenshot(activity.window.decorView, "target/pay-sdk-screenshot.png")
    }

    /** The SDK's checkout activity opened with an order, as the app opens it after initialising the SDK. */
    @Test
    fun checkout() {
        val app = RuntimeEnvironment.getApplication()
        val language = LocaleSetting.valueOf(System.getProperty("pay.language") ?: "SYSTEM")
        val sdk = PaySdk.init(app, PaySdkConfig(language, isLoggingEnabled = true))
        sdk.component().authProvider.signIn("Anna", ColorDrawable(Color.parseColor("#FF7E57C2")))
        sdk.component().cardRepository.add(PaymentData("card-1", "Visa", "4242", plusPoints = 15))
        val intent = Intent(app, MainActivity::class.java).putExtra("com.yandex.pay.OrderDetails", OrderDetails("42", "1 250", "₽"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        println("Texts on screen: ${texts(activity.window.decorView)}")
        screenshot(activity.window.decorView, "target/pay-sdk-checkout.png")
    }

    private fun screenshot(root: View, path: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(path)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
