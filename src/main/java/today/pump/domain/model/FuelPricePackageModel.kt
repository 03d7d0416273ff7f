/*
 * Describes one package, with a nullable marker and maxFuelVolume and a required title and
 * description.
 */
package today.pump.domain.model

data class FuelPricePackageModel(
    val marker: String?,
    val maxFuelVolume: Int?,
    val title: String,
    val description: String
)
