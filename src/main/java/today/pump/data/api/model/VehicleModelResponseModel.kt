/*
 * Same JSON shape as VehicleModelResponse: id from "vehicle_model_id" plus a name.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleModelResponseModel(
    @SerializedName("vehicle_model_id")
    val vehicleModelId: String,
    val name: String
)
