/*
 * Wraps one detailed barrel order under the barrel_order JSON key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class BarrelOrderResponse(
    @SerializedName("barrel_order") val barrelOrder: BarrelOrderDetailedModel
)
