/*
 * Holds the delivery options picked at checkout, plus an optional comment.
 */
package today.pump.presentation.model.pump

data class PumpCheckoutOptionsModel(
    val isClosedArea: Boolean,
    val doPreliminaryCall: Boolean,
    val smsOnly: Boolean,
    val comment: String?
)
