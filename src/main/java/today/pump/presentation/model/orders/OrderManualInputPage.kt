/*
 * A title-only OrderVolumePage variant; equality compares just the title.
 */
package today.pump.presentation.model.orders

data class OrderManualInputPage(
    override val title: String
) : OrderVolumePage
