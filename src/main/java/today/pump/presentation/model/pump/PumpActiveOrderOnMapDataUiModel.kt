/*
 * Pairs the order's map pin with a tanker pin, which may be null.
 */
package today.pump.presentation.model.pump

data class PumpActiveOrderOnMapDataUiModel(
    val order: PumpOrderUiPinModel,
    val tanker: PumpTankerUiPinModel?
)
