/*
 * Same JSON shape as VehicleGroupResponse: id from "vehicle_group_id" plus a name.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleGroupResponseModel(
    @SerializedName("vehicle_group_id")
    val vehicleGroupId: String,
    val name: String
)
