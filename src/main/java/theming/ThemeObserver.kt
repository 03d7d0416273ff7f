/*
 * Adapts a button to LiveData: whatever Int arrives, a THEME observer reapplies the button's
 * background and text styles, and observers with any other index ignore updates.
 */
package theming

import androidx.lifecycle.Observer
import com.yandex.pay.core.ui.YandexPayButton

/** A callback whose [index] picks what it does: [THEME] restyles the button when the theme changes. */
class ThemeObserver(private val index: Int, private val button: YandexPayButton) : Observer<Int> {
    override fun onChanged(value: Int) {
        when (index) {
            THEME -> {
                button.applyBackground()
                button.applyTextStyles()
            }
        }
    }

    companion object {
        const val THEME = 8
    }
}
