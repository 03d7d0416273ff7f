/*
 * Describes one barrel order as parsed by Gson, mapping snake_case JSON keys to Kotlin properties
 * through SerializedName, while unannotated fields such as id, address, total and summary bind by
 * their own names.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName
import today.pump.presentation.model.orders.PaymentTransaction
import java.math.BigDecimal

/**
 * Only id, address, createdAt and summary are declared non-null. Amounts and volumes use
 * BigDecimal, so decimal values keep exact precision. Payment transactions reuse a
 * presentation-layer type directly.
 */
data class BarrelOrderModel(
    val id: String,
    val address: String,
    val total:BigDecimal?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("fuel_volume") val fuelVolume:BigDecimal?,
    @SerializedName("max_fuel_volume") val maxFuelVolume: BigDecimal?,
    @SerializedName("fuel_type") val fuelType: String?,
    @SerializedName("fuel_color") val fuelColor: String?,
    @SerializedName("barrel_photo") val barrelPhoto: String?,
    @SerializedName("finished_at") val finishedAt: String?,
    val comment: String?,
    @SerializedName("target_company") val targetCompany: TargetCompanyResponse?,
    val badge: SmartPumpOrderBadgeResponse?,
    val summary: List<SummaryResponse>,
    @SerializedName("payment_transactions") val paymentTransactions: List<PaymentTransaction>?,
    val mode: String?,
)
