/*
 * Gson fills one vehicle model, reading its id from "vehicle_model_id".
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleModelResponse(
    @SerializedName("vehicle_model_id")
    val vehicleModelId: String,
    val name: String
)
