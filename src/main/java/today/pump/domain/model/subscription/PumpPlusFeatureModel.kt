/*
 * Carries one feature row: title, status label, its color integer, and details.
 */
package today.pump.domain.model.subscription

import androidx.annotation.ColorInt

data class PumpPlusFeatureModel(
    val title: String,
    val status: String,
    @ColorInt
    val statusColor: Int,
    val details: PumpPlusItemDetails
)
