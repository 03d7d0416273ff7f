/*
 * Lazy factory for the pay button's facade. Each invoke builds a new facade, and it throws
 * IllegalStateException when the SDK instance is null.
 */
package buttonactions

import com.yandex.pay.core.ui.YandexPayButton
import paybutton.PayButtonFacade
import sdk.PaySdk

/** Makes the button's facade on first use; the SDK must be initialised by then. */
class FacadeInitializer(private val button: YandexPayButton) : () -> PayButtonFacade {
    override fun invoke() = PayButtonFacade(
        button,
        checkNotNull(PaySdk.instance) { "Yandex Pay must be initialized before use." }
    )
}
