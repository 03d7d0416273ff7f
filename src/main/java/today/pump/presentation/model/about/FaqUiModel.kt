/*
 * Holds one question with its answer and a selection flag, false by default.
 */
package today.pump.presentation.model.about

data class FaqUiModel constructor(
    val question: String,
    val answer: String,
    val selected: Boolean = false
)
