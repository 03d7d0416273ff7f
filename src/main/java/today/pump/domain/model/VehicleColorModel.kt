/*
 * Pairs a color name with two Int color values, one for the title.
 */
package today.pump.domain.model

data class VehicleColorModel(
    val name: String,
    val titleColorInt: Int,
    val colorInt: Int
)
