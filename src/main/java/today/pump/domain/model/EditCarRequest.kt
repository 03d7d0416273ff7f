/*
 * Groups color, number, fuelTypeId and an Int tankVolume into one immutable request.
 */
package today.pump.domain.model

data class EditCarRequest(
    val color: String,
    val number: String,
    val fuelTypeId: String,
    val tankVolume: Int
)
