package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries just orderId, declared non-null.
 */
data class OrderStepOneResponse(
    @c_2("order_id")
    val orderId: String
)
