/*
 * Holds a wash option ready for display: nullable text fields, a description list and the domain
 * model it came from.
 */
package today.pump.presentation.model.washing

import today.pump.domain.model.wash.WashOptionsModel

data class WashOptionUiModel(
    val optionTitle: String?,
    val optionPrice: String?,
    val duration: String?,
    val description: List<String>,
    val optionDescriptions: String?,
    val isSelected: Boolean,
    val model: WashOptionsModel
)
