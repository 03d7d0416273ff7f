/*
 * Holds one displayed price option, pairing each nullable numeric amount with its preformatted
 * text.
 */
package today.pump.presentation.model.ultra

import java.math.BigDecimal

data class UltraPriceUiModel(
    val title: String,
    val discountedPrice: BigDecimal?,
    val discountedPriceFormatted: String,
    val price: BigDecimal?,
    val priceFormatted: String?,
    val discount: BigDecimal?,
    val discountFormatted: String?,
    val duration: String
)
