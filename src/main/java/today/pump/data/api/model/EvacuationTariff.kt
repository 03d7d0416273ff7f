/*
 * Describes an evacuation tariff from the API, with an exact BigDecimal price and an optional
 * image.
 */
package today.pump.data.api.model

import java.math.BigDecimal

data class EvacuationTariff(
        val id: String,
        val name: String,
        val price: BigDecimal,
        val eta: Long,
        val image: String?,
        val description: List<EvacuationTariffDescription>
)
