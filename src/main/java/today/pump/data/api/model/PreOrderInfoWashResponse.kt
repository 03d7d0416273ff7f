/*
 * Gson model whose only field is read from the JSON key "wash_order_preview".
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class PreOrderInfoWashResponse(
    @SerializedName("wash_order_preview") val washOrder: WashOrderPreviewResponse
)
