/*
 * Maps the JSON key wash_order; the created wash order may be null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CreateWashOrderResponse(
    @SerializedName("wash_order")
    val washOrder: WashOrderCreatedResponse?
)
