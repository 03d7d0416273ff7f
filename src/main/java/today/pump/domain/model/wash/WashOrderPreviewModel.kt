/*
 * Plain holder for an order preview made of car, wash, options, bonus points and summary data;
 * summary is its only non-nullable field.
 */
package today.pump.domain.model.wash

import today.pump.domain.model.SummaryModel

import java.math.BigDecimal

data class WashOrderPreviewModel(
    val willBeCancelledAt: String?,
    val note: String?,
    val warning: String?,
    val car: WashOrderCarModel?,
    val wash: WashOrderWashModelModel?,
    val options: List<WashOrderOptionModel>?,
    val bonusPoints: BigDecimal?,
    val actualBonusPoints: BigDecimal?,
    val summary: List<SummaryModel>
)
