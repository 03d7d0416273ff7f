/*
 * Pairs a refuel date with a refuel start time, both kept as plain strings.
 */
package today.pump.presentation.model.order

data class RefuelStartDateAndTime(
    val refuelDate: String,
    val refuelStartTime: String,
)
