/*
 * Holds one smart pump order as an immutable value: address, fuel details, amounts as BigDecimal,
 * timestamps kept as strings, badge, summary lines and payment transactions.
 */
package today.pump.domain.model.smartpump

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import today.pump.data.api.model.TargetCompanyResponse
import today.pump.domain.model.SummaryModel
import today.pump.presentation.model.orders.PaymentTransaction

/**
 * Parcelize generates the Parcelable write and read code, so every property type must itself be
 * parcelable or otherwise supported.
 */
@Parcelize
data class SmartPumpOrderModel(
    val id: String,
    val address: String,
    val total: BigDecimal?,
    val barrelPhoto: String?,
    val finishedAt: String?,
    val createdAt: String,
    val fuelType: String?,
    val fuelColor: String?,
    val comment: String?,
    val targetCompany: TargetCompanyResponse?,
    val fuelVolume: BigDecimal?,
    val maxFuelVolume: BigDecimal?,
    val badge: SmartPumpOrderBadgeModel?,
    val summary: List<SummaryModel>,
    val paymentTransactions: List<PaymentTransaction>?,
    val mode: String?,
) : Parcelable
