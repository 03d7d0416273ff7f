/*
 * Gson model for one bonus entry, with a BigDecimal amount and an optional receipt_url.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BonusResponse(
    val description: String,
    val amount: BigDecimal,
    @SerializedName("receipt_url")
    val receiptUrl: String?
)
