/*
 * A single cancellation reason whose only content is one message string.
 */
package today.pump.data.api.model

data class WashOrderCancellationReasonResponse(
    val message: String
)
