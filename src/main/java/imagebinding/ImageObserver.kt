/*
 * Passes each emitted drawable, null included, to the button along with the button's current
 * payment data, and codes other than CARD_IMAGE ignore updates.
 */
package imagebinding

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.yandex.pay.core.ui.YandexPayButton

/** A callback whose [index] picks what it does: [CARD_IMAGE] shows the SDK's new image on the button. */
class ImageObserver(private val index: Int, private val button: YandexPayButton) : Observer<Drawable?> {
    override fun onChanged(value: Drawable?) {
        when (index) {
            CARD_IMAGE -> button.updateImage(button.paymentData, value)
        }
    }

    companion object {
        const val CARD_IMAGE = 7
    }
}
