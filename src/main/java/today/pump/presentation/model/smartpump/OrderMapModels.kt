/*
 * Turns a barrel map model into a MapMarker, passing its model as tag and both pin icons.
 */
package today.pump.presentation.model.smartpump

import markers.MapMarker

internal fun BarrelOnMapUiModel.mapToBarrelMarker(): MapMarker = MapMarker(
	lat = lat,
	lng = lng,
	tag = model,
	isSelected = isSelected,
	markerNormalIcon = normalPin,
	markerSelectedIcon = selectedPin
)
