/*
 * Describes one fuel type; id, name and display name are expected, while color and price may be
 * null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class FuelTypeResponse(
    @SerializedName("fuel_type_id") val fuelTypeId: String,
    val name: String,
    @SerializedName("display_name") val displayName: String,
    val color: String?,
    val price: Int?
)
