/*
 * Wraps a list of IntervalModel entries so they can be passed as one value.
 */
package today.pump.domain.model

data class IntervalsModel(
    val intervals: List<IntervalModel>,
)
