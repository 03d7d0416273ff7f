/*
 * Wraps a list of vehicle models in a single value.
 */
package today.pump.domain.model

data class VehicleModels(
    val vehicleModels: List<VehicleModel>
)
