/*
 * Groups fuel and prepayment prices, a BigDecimal delivery price and the package options.
 */
package today.pump.domain.model

import java.math.BigDecimal

data class FuelPriceModel(
    val fuelPrice: Int,
    val deliveryPrice: BigDecimal,
    val fullTankPrepayment: Int,
    val packages: List<FuelPricePackageModel?>
)
