/*
 * Holds the order id that Gson reads from the order_id key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class OrderStepOneResponse(
    @SerializedName("order_id")
    val orderId: String
)
