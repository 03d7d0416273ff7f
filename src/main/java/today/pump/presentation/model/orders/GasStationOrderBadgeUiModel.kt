/*
 * Color and text settings for an order badge, each optional.
 */
package today.pump.presentation.model.orders

import android.content.res.ColorStateList

data class GasStationOrderBadgeUiModel(
    val text: String?,
    val textColorInt: Int?,
    val backgroundColorStateList: ColorStateList?
)
