/*
 * A minimal barrel record from the API: id, coordinates and optional pin.
 */
package today.pump.data.api.model

data class BarrelSimpleResponse(
    val id: String,
    val lat: Double,
    val lon: Double,
    val pin: String?
)
