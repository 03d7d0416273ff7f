package today.pump.presentation.model.orders

import events.UiEvent as OnClickEvent
import today.pump.domain.model.PumpOrderModel as OrderItemModel

/**
 * An order row either carries its model or is a loading placeholder.
 */
internal sealed class PumpOrdersModelItemContentState {
    data class Normal(
        val model: OrderItemModel,
        val onClickEvent: OnClickEvent?
    ) : PumpOrdersModelItemContentState()

    object Loading : PumpOrdersModelItemContentState()
}
