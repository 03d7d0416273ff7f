package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps one detailed order. barrelOrder is non-null, unlike the list responses.
 */
data class BarrelOrderResponse(
    @c_2("barrel_order") val barrelOrder: BarrelOrderDetailedModel
)
