/*
 * Gson model whose only field is read from the JSON key "barrel_order_preview".
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class PreOrderSmartPumpResponse(
    @SerializedName("barrel_order_preview") val barrelOrderPreview: BarrelOrderPreviewResponse
)
