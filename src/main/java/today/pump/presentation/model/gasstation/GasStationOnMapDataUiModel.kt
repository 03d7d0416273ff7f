/*
 * Holds a nullable list of map station UI models.
 */
package today.pump.presentation.model.gasstation

data class GasStationOnMapDataUiModel(
    val gasStations: List<GasStationOnMapUiModel>?
)
