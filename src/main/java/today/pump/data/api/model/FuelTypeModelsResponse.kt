/*
 * Gson fills fuelTypes from the JSON key fuel_types.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class FuelTypeModelsResponse(
    @SerializedName("fuel_types") val fuelTypes: List<FuelTypeResponse>
)
