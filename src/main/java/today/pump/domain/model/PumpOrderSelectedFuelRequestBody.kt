/*
 * Request body with an optional maximum fuel volume, null by default.
 */
package today.pump.domain.model

data class PumpOrderSelectedFuelRequestBody(
    val maxFuelVolume: Int? = null
)
