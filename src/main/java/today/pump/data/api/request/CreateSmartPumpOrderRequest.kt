/*
 * Request data for creating a smart pump order.
 */
package today.pump.data.api.request

import java.math.BigDecimal
import today.pump.data.api.model.TargetCompanyResponse

data class CreateSmartPumpOrderRequest(
        val barrelId: String,
        val maxFuelVolume: BigDecimal,
        val lat: Double?,
        val lon: Double?,
        val shouldSpendBonusPoints: Boolean?,
        val comment: String? = null,
        val selectedCompany: TargetCompanyResponse? = null
)
