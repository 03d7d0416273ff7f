/*
 * Gson model holding the message text of a single cancellation reason.
 */
package today.pump.data.api.model

data class CancellationReasonResponse(
    val message: String
)
