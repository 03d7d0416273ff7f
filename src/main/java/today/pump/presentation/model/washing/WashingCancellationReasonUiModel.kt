/*
 * Holds one cancellation reason's text; both selection and other-reason flags default to false.
 */
package today.pump.presentation.model.washing

data class WashingCancellationReasonUiModel(
    val message: String,
    val isSelected: Boolean = false,
    val isAnotherReason: Boolean = false
)
