/*
 * View binding that holds the pay button's views, which are passed in already found.
 * ButtonRenderer writes to them and takes its context from the root.
 */
package buttonviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.yandex.pay.core.ui.views.YandexPlusPointsView

/** The views of yandexpay_pay_button. */
internal class PayButtonBinding(
    private val rootView: View,
    @JvmField val avatar: ImageView,
    @JvmField val cardNumber: TextView,
    @JvmField val logo: ImageView,
    @JvmField val payText: TextView,
    @JvmField val plusPointsText: YandexPlusPointsView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
