/*
 * Holds the text, text color and background colors for a badge, and any of the three may be null.
 */
package today.pump.presentation.model.orders

import android.content.res.ColorStateList

data class BarrelOrderBadgeUiModel(
    val text: String?,
    val textColorInt: Int?,
    val backgroundColorStateList: ColorStateList?
)
