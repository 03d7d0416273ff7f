/*
 * Wrapper for a list of cancellation reasons; the list itself is never null.
 */
package today.pump.domain.model

data class CancellationReasonsModel(
    val cancellationReasons: List<CancellationReasonModel>
)
