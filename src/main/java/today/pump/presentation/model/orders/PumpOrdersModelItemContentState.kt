/*
 * Describes an order row's content: a loaded order model whose click event may be null, or a
 * placeholder while loading.
 */
package today.pump.presentation.model.orders

import events.UiEvent
import today.pump.domain.model.PumpOrderModel

internal sealed class PumpOrdersModelItemContentState {
    data class Normal(
        val model: PumpOrderModel,
        val onClickEvent: UiEvent?
    ) : PumpOrdersModelItemContentState()

    object Loading : PumpOrdersModelItemContentState()
}
