package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only fuelPriceWithoutDiscount and icon may be null.
 */
data class Tariff(
    val type: String,
    val title: String,
    val description: String,
    @c_2("fuel_price_without_discount") val fuelPriceWithoutDiscount: String?,
    @c_2("fuel_price") val fuelPrice: String,
    @c_2("is_active") val isActive: Boolean,
    val icon: String?
)
