/*
 * Immutable car-creation data with string ids and a whole-number tank volume.
 */
package today.pump.domain.model

data class AddCarRequest(
    val vehicleModelId: String,
    val color: String,
    val number: String,
    val fuelTypeId: String,
    val tankVolume: Int
)
