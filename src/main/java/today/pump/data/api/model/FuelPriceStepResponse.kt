/*
 * Describes one price step; like a package but with a label instead of title, description and
 * marker.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class FuelPriceStepResponse(
    @SerializedName("header_title") val headerTitle: String?,
    @SerializedName("header_price") val headerPrice: String?,
    val label: String?,
    @SerializedName("max_fuel_volume") val maxFuelVolume: Int?,
    @SerializedName("cashback_text") val cashbackText: String?
)
