/*
 * Gson model of one tariff, in which the undiscounted fuel price and the icon may be null when
 * absent.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class Tariff(
    val type: String,
    val title: String,
    val description: String,
    @SerializedName("fuel_price_without_discount") val fuelPriceWithoutDiscount: String?,
    @SerializedName("fuel_price") val fuelPrice: String,
    @SerializedName("is_active") val isActive: Boolean,
    val icon: String?
)
