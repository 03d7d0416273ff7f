/*
 * Pairs a vehicle group's string id with its name.
 */
package today.pump.domain.model

data class VehicleGroupModel(
    val vehicleGroupId: String,
    val name: String
)
