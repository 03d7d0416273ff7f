/*
 * Car details where image, fuel color and tank volume may be absent; tank volume is a BigDecimal.
 */
package today.pump.domain.model

import java.math.BigDecimal

data class CarModel(
    val carId: String,
    val color: String,
    val number: String,
    val image: String?,
    val model: String,
    val fuelType: String,
    val fuelColor: String?,
    val colorInt: Int,
    val tankVolume: BigDecimal?,
)
