/*
 * Unwraps the nested wash_order JSON object into a nullable WashOrderResponse.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class WashOrderOrderDetailsResponse(
        @SerializedName("wash_order") val washOrder: WashOrderResponse?
)
