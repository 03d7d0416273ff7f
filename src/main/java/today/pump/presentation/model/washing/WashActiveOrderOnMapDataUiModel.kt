/*
 * Wraps a single wash pin model for the active order map.
 */
package today.pump.presentation.model.washing

import today.pump.domain.model.wash.WashOrderUiPinModel

data class WashActiveOrderOnMapDataUiModel(
    val wash: WashOrderUiPinModel
)
