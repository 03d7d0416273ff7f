/*
 * Wraps a list of cars, each parsed as a CarResponse entry.
 */
package today.pump.data.api.model

data class CarsResponse(
    val cars: List<CarResponse>,
)
