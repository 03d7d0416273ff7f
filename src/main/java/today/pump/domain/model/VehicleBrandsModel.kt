/*
 * Wraps a list of vehicle group models in one object.
 */
package today.pump.domain.model

data class VehicleBrandsModel(
    val vehicleGroups: List<VehicleGroupModel>
)
