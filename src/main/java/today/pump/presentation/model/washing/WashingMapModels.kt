/*
 * Copies a map wash item's coordinates, model, selection flag and both pins unchanged into a
 * WashMarker.
 */
package today.pump.presentation.model.washing

import mapmarker.WashMarker

fun WashOnMapUiModel.mapToWashMarker(): WashMarker {
    return WashMarker(
        lat = lat,
        lng = lng,
        model = model,
        isSelected = isSelected,
        normalPin = normalPin,
        selectedPin = selectedPin
    )
}
