/*
 * Describes one fuel price package for display; every field is nullable, so a key missing from the
 * JSON stays null instead of failing parsing.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class FuelPricePackageResponse(
    @SerializedName("header_title") val headerTitle: String?,
    @SerializedName("header_price") val headerPrice: String?,
    val title: String?,
    val description: String?,
    val marker: String?,
    @SerializedName("max_fuel_volume") val maxFuelVolume: Int?,
    @SerializedName("cashback_text") val cashbackText: String?
)
