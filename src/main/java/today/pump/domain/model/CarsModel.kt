/*
 * Wraps a list of CarModel values, which may be empty.
 */
package today.pump.domain.model

data class CarsModel(val cars: List<CarModel>)
