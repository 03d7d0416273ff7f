/*
 * Holds the tanker pins that the evacuation map shows as drivers.
 */
package today.pump.presentation.model.evacuation

import today.pump.presentation.model.pump.PumpTankerUiPinModel

data class EvacuationMapDataUiModel(val drivers: List<PumpTankerUiPinModel>)
