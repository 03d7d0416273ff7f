/*
 * Holds a geographic point as latitude and longitude stored as Double values.
 */
package today.pump.data.api.model

data class GeoPointResponse(
        val lat: Double,
        val lon: Double
)
