/*
 * Declares a read-only label and an availability flag for one step.
 */
package today.pump.presentation.model.common

interface StepUiModel {
    val label: String
    val isAvailable: Boolean
}
