/*
 * Lists the washes to draw on the map; a null list is a different state from an empty one.
 */
package today.pump.presentation.model.washing

data class WashesOnMapDataUiModel(
    val washes: List<WashOnMapUiModel>?
)
