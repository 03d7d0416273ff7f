/*
 * Wraps the list of IntervalResponse entries sent under the intervals key.
 */
package today.pump.data.api.model

data class IntervalsResponse (
    val intervals: List<IntervalResponse>
) {
}
