/*
 * An order counts as active while finishedAt is null, and any finish time makes it inactive.
 */
package today.pump.presentation.model.orders

fun WashOrderUiModel.isActive() = finishedAt == null
