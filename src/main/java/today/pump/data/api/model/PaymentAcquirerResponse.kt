/*
 * Gson model pairing a pk string with a BigDecimal amount that may be absent.
 */
package today.pump.data.api.model

import java.math.BigDecimal

data class PaymentAcquirerResponse(
    val pk: String,
    val amount: BigDecimal?
)
