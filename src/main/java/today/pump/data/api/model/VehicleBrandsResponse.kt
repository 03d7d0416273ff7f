/*
 * Gson maps the JSON "vehicle_groups" array onto a list of vehicle groups.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class VehicleBrandsResponse(
    @SerializedName("vehicle_groups")
    val vehicleGroups: List<VehicleGroupResponse>
)
