/*
 * Describes a badge's optional text, its text color as an int, and its background color state
 * list.
 */
package today.pump.presentation.model.orders

import android.content.res.ColorStateList

data class EvacuationOrderBadgeUiModel(
    val text: String?,
    val textColorInt: Int?,
    val backgroundColorStateList: ColorStateList?,
)
