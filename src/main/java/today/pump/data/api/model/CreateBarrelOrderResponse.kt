/*
 * Wraps a CreateBarrelOrderModel found under the barrel_order JSON key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CreateBarrelOrderResponse(
    @SerializedName("barrel_order")
    val barrelOrder: CreateBarrelOrderModel,
)
