/*
 * Variants of what the pay button draws beside its logo. ButtonRenderer pulls the card and the
 * drawable out of them to fill its views.
 */
package buttonrender

import android.graphics.drawable.Drawable
import user.PaymentData

/** What the pay button shows besides its logo: nothing, the card, the avatar or both. */
sealed class ButtonContent {
    object Empty : ButtonContent()

    data class Card(val paymentData: PaymentData) : ButtonContent()

    data class Avatar(val drawable: Drawable) : ButtonContent()

    data class CardWithAvatar(val paymentData: PaymentData, val drawable: Drawable) : ButtonContent()
}
