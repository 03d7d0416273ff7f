/*
 * An order counts as active while finishedAt is still null.
 */
package today.pump.presentation.model.orders

fun BarrelOrderUiModel.isActive(): Boolean {
    return finishedAt == null
}
