/*
 * Map position whose latitude, longitude and zoom all have defaults; Serializable so it can be
 * passed as serialized data.
 */
package today.pump.domain.model

import java.io.Serializable

data class Position(
    val lat: Double = 55.751244,
    val lon: Double = 37.618423,
    val zoom: Float = 15.0f,
) : Serializable
