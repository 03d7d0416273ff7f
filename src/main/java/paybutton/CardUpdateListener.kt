/*
 * Sets paymentData first, then redraws the image from the same card and the SDK's current
 * cardImage value. A null card passes through unchanged.
 */
package paybutton

import user.PaymentData

/** Shows the user's card on the button, beside the image the SDK holds. */
class CardUpdateListener(private val facade: PayButtonFacade) : (PaymentData?) -> Unit {
    override fun invoke(card: PaymentData?) {
        facade.button.paymentData = card
        facade.button.updateImage(card, facade.sdk.cardImage.value)
    }
}
