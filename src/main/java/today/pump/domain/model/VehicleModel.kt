/*
 * Pairs a vehicle model's string id with its name.
 */
package today.pump.domain.model

data class VehicleModel(
    val vehicleModelId: String,
    val name: String
)
