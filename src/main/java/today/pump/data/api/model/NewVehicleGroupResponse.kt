package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps exactly one required vehicle group, which is never null.
 */
data class NewVehicleGroupResponse (

    @c_2("vehicle_group")
    val vehicleGroup: VehicleGroupResponseModel
) {
}
