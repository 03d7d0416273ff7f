/*
 * Groups the fuel and delivery prices and full tank prepayment with the packages and steps lists.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * deliveryPrice is a BigDecimal, so its fractional part is kept exactly, unlike the Int prices.
 */
data class FuelPriceResponse(
    @SerializedName("fuel_price") val fuelPrice: Int,
    @SerializedName("delivery_price") val deliveryPrice: BigDecimal,
    @SerializedName("full_tank_prepayment") val fullTankPrepayment: Int,
    val packages: List<FuelPricePackageResponse>,
    val steps: List<FuelPriceStepResponse>
)
