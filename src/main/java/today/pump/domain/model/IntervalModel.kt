/*
 * Pairs start and end strings with a description; the bounds stay unparsed text.
 */
package today.pump.domain.model

data class IntervalModel(
    val intervalStart: String,
    val intervalEnd: String,
    val intervalDescription: String,
)
