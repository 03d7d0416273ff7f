package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2
import today.pump.presentation.model.orders.PaymentTransaction
import java.math.BigDecimal

/**
 * Amounts are BigDecimal, so totals and volumes keep exact decimal values. total, fuelVolume and
 * maxFuelVolume may each be null. createdAt and finishedAt stay plain strings here.
 */
data class BarrelOrderModel(
    val id: String,
    val address: String,
    val total:BigDecimal?,
    @c_2("created_at") val createdAt: String,
    @c_2("fuel_volume") val fuelVolume:BigDecimal?,
    @c_2("max_fuel_volume") val maxFuelVolume: BigDecimal?,
    @c_2("fuel_type") val fuelType: String?,
    @c_2("fuel_color") val fuelColor: String?,
    @c_2("barrel_photo") val barrelPhoto: String?,
    @c_2("finished_at") val finishedAt: String?,
    val comment: String?,
    @c_2("target_company") val targetCompany: TargetCompanyResponse?,
    val badge: SmartPumpOrderBadgeResponse?,
    val summary: List<SummaryResponse>,
    @c_2("payment_transactions") val paymentTransactions: List<PaymentTransaction>?,
    val mode: String?,
)
