/*
 * Holds a transaction history entry's description, its exact amount and an optional preformatted
 * amount text.
 */
package today.pump.presentation.model.orders

import java.math.BigDecimal

data class TransactionHistoryListUiModel(
    val description: String,
    val amount: BigDecimal,
    val amountFormatted: String?,
)
