/*
 * Holds one cancellation reason, carried only as its message text.
 */
package today.pump.data.api.model

data class EvacuationCancellationReasonResponse(
    val message: String,
)
