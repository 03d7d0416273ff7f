/*
 * Fills the pay button's views in one pass from its size class, colour scheme, language and
 * content. Every view is set on each call, so one render fully replaces the one before and calls
 * may come in any order.
 */
package buttonrender

import buttonviews.PayButtonBinding
import com.yandex.pay.core.ui.YandexPayButton.ColorScheme
import localization.LanguageCode
import tc.PointsSize
import today.pump.R
import viewutils.setVisible

/**
 * Draws the pay button's content. The pay text is "Pay with" on a large button without a card,
 * "Pay" otherwise, and left out on a small one; the card number carries the payment system on a
 * large button only. The logo follows the language and takes the scheme's text colour.
 */
internal class ButtonRenderer(private val views: PayButtonBinding) {

    /**
     * The content passed to the last render, or Empty before the first call.
     */
    var content: ButtonContent = ButtonContent.Empty
        private set

    fun render(size: SizeRange, scheme: ColorScheme, language: LanguageCode, content: ButtonContent) {
        // It is stored before drawing, so callers can read what the button currently shows.
        this.content = content
        val context = views.root.context
        // The card and the avatar are pulled out of the variant, so the steps below need only null
        // checks.
        val card = when (content) {
            is ButtonContent.Card -> content.paymentData
            is ButtonContent.CardWithAvatar -> content.paymentData
            else -> null
        }
        val avatar = when (content) {
            is ButtonContent.Avatar -> content.drawable
            is ButtonContent.CardWithAvatar -> content.drawable
            else -> null
        }
        val en = language == LanguageCode.EN
        views.payText.setVisible(size != SizeRange.SMALL)
        views.payText.setText(
            when {
                // Example: LARGE with no card shows the pay-with text. LARGE or MEDIUM with a card
                // shows the short pay text. On SMALL the text is set but hidden.
                size == SizeRange.LARGE && card == null ->
                    if (en) R.string.yandexpay_pay_button_pay_with_en else R.string.yandexpay_pay_button_pay_with_ru
                else -> if (en) R.string.yandexpay_pay_button_pay_en else R.string.yandexpay_pay_button_pay_ru
            }
        )
        views.logo.setImageResource(if (en) R.drawable.yandexpay_ic_logo_en else R.drawable.yandexpay_ic_logo_ru)
        // The logo tint follows the scheme: BY_THEME uses the theme's primary text colour, LIGHT
        // uses black and DARK uses white.
        views.logo.setColorFilter(
            context.getColor(
                when (scheme) {
                    ColorScheme.BY_THEME -> R.color.yandexpay_primary_text
                    ColorScheme.LIGHT -> R.color.yandexpay_black
                    ColorScheme.DARK -> R.color.yandexpay_white
                }
            )
        )
        views.cardNumber.setVisible(card != null)
        views.cardNumber.text = card?.let {
            // Example: a card with network Visa and last digits 4242 reads "Visa •• 4242" on LARGE
            // and "•• 4242" on MEDIUM or SMALL.
            if (size == SizeRange.LARGE) "${it.network} •• ${it.lastDigits}" else "•• ${it.lastDigits}"
        }
        views.avatar.setVisible(avatar != null)
        // A null drawable clears any image left by an earlier render.
        views.avatar.setImageDrawable(avatar)
        // Without a card the points view gets zero.
        views.plusPointsText.updatePlusPoints(
            card?.plusPoints ?: 0,
            if (size == SizeRange.LARGE) PointsSize.LARGE else PointsSize.SMALL
        )
    }
}
