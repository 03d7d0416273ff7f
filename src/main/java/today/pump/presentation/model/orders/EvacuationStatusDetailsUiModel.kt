/*
 * Pairs optional status text with an optional color given as an Int.
 */
package today.pump.presentation.model.orders

data class EvacuationStatusDetailsUiModel(
    val text: String?,
    val textColorInt: Int?,
)
