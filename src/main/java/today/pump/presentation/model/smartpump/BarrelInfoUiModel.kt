/*
 * Holds display-ready barrel details as strings, with an optional description, fuel colour and
 * photo.
 */
package today.pump.presentation.model.smartpump

data class BarrelInfoUiModel(
    val address: String,
    val description: String?,
    val fuelType: String,
    val fuelTypeColorInt: Int?,
    val volume: String,
    val fuelPrice: String,
    val barrelPhoto: String?,
)
