/*
 * Wraps the new vehicle group sent under the vehicle_group key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class NewVehicleGroupResponse (

    @SerializedName("vehicle_group")
    val vehicleGroup: VehicleGroupResponseModel
) {
}
