/*
 * Carries one bonus history entry for display, with an optional formatted amount and an optional
 * receipt link.
 */
package today.pump.presentation.model.orders

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class BonusHistoryListUiModel(
    val description: String,
    val amount: BigDecimal,
    val amountFormatted: String?,
    @SerializedName("receipt_url")
    val receiptUrl: String?
)
