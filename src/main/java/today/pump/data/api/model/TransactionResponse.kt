/*
 * Carries one transaction's description and amount, with BigDecimal keeping the amount exact.
 */
package today.pump.data.api.model

import java.math.BigDecimal

data class TransactionResponse(
    val description: String,
    val amount: BigDecimal,
)
