/*
 * Each inner list holds one area's points as GeoPointResponse values.
 */
package today.pump.data.api.model

data class RefuelAreaResponse(
    val areas: List<List<GeoPointResponse>>
)
