/*
 * Holds one position as a latitude and longitude pair of Doubles.
 */
package today.pump.data.api.request.common

data class StartAppStepRequest(
    val lat: Double,
    val lon: Double,
)
