/*
 * Lifecycle observer and pay click listener whose behaviour is chosen by an index. On a language
 * change it ignores the observed value and redraws the button from its payment data and the SDK's
 * current card image.
 */
package callbacks

import androidx.lifecycle.Observer
import com.yandex.pay.core.ui.YandexPayButton
import sdk.PaySdk

/**
 * A callback whose [index] picks what it does: [LANGUAGE] redraws the pay button [target] when the
 * SDK's language changes. As an [YandexPayButton.OnPayClickListener] it carries the [target] that
 * takes the button's clicks.
 */
class SwitchingCallback(private val index: Int, val target: Any) : Observer<Any?>, YandexPayButton.OnPayClickListener {
    override fun onChanged(value: Any?) {
        when (index) {
            // Other index values do nothing. With LANGUAGE the target must be a YandexPayButton,
            // or the cast throws.
            LANGUAGE -> (target as YandexPayButton).let { it.updateImage(it.paymentData, PaySdk.instance?.cardImage?.value) }
        }
    }

    companion object {
        const val LANGUAGE = 4
    }
}
