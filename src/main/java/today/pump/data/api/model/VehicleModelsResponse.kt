/*
 * Gson maps the JSON "vehicle_models" array onto a list of vehicle models.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleModelsResponse(
    @SerializedName("vehicle_models")
    val vehicleModels: List<VehicleModelResponse>
)
