/*
 * Wraps the barrels shown on the map; the list itself may be null.
 */
package today.pump.presentation.model.smartpump

data class SmartPumpOnMapDataUiModel(val barrels: List<BarrelOnMapUiModel>?)
