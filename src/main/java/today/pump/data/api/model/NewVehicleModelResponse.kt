/*
 * Holds the one vehicle model that Gson maps from the vehicle_model key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class NewVehicleModelResponse(
    @SerializedName("vehicle_model")
    val vehicleModel: VehicleModelResponseModel
)
