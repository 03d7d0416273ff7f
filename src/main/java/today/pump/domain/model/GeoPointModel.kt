/*
 * Immutable latitude and longitude pair whose equality compares both coordinates.
 */
package today.pump.domain.model

data class GeoPointModel(val lat: Double, val lon: Double)
