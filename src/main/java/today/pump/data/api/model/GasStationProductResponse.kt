/*
 * Holds one station product: nullable name and pumps, with price, min and max as BigDecimal.
 */
package today.pump.data.api.model

import java.math.BigDecimal

data class GasStationProductResponse(
        val id: String,
        val name: String?,
        val price: BigDecimal,
        val pumps: String?,
        val min: BigDecimal,
        val max: BigDecimal)
