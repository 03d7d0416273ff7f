/*
 * Every property is read from the SDK once, at construction. userStore and userUpdates both come
 * from authProvider, and resourceProvider uses the button's context.
 */
package paybutton

import com.yandex.pay.core.ui.YandexPayButton
import sdk.PaySdk

/** What a pay button reads from the SDK: the event reporter, the signed-in user and the cards. */
class PayButtonFacade(val button: YandexPayButton, val sdk: PaySdk) {
    val events = sdk.component().coreComponent.eventReporter()

    val userStore = sdk.component().authProvider

    val userUpdates = sdk.component().authProvider

    val cardUpdates = sdk.component().cardRepository

    val resourceProvider = ResourceProvider(button.context)
}
