/*
 * Converts a map UI model into a GasStationMarker, copying position, model, selection flag and
 * both pins one-to-one.
 */
package today.pump.presentation.model.gasstation

import mapmarker.GasStationMarker

fun GasStationOnMapUiModel.mapToGasStationMarker(): GasStationMarker {
    return GasStationMarker(
        lat = lat,
        lng = lng,
        model = model,
        isSelected = isSelected,
        normalPin = normalPin,
        selectedPin = selectedPin
    )
}
