/*
 * Gson fills one vehicle group, reading its id from "vehicle_group_id".
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleGroupResponse(
    @SerializedName("vehicle_group_id")
    val vehicleGroupId: String,
    val name: String
)
