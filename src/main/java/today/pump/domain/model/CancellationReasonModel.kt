/*
 * One cancellation reason, which holds only its message text.
 */
package today.pump.domain.model

data class CancellationReasonModel(
    val message: String
)
