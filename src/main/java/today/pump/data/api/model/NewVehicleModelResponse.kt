package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Single-field wrapper; vehicleModel is declared non-null, unlike most fields here.
 */
data class NewVehicleModelResponse(
    @c_2("vehicle_model")
    val vehicleModel: VehicleModelResponseModel
)
