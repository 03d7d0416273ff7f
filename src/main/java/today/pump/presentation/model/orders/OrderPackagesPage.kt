/*
 * Another title-only OrderVolumePage variant, never equal to OrderManualInputPage even with
 * matching titles.
 */
package today.pump.presentation.model.orders

data class OrderPackagesPage(
    override val title: String
) : OrderVolumePage
