package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The created order sits inside one wrapper field, not at the top level.
 */
data class CreateBarrelOrderResponse(
    @c_2("barrel_order")
    val barrelOrder: CreateBarrelOrderModel,
)
