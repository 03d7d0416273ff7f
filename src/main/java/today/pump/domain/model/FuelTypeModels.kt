/*
 * Wraps a list of FuelTypeModel entries as one value.
 */
package today.pump.domain.model

data class FuelTypeModels(val fuelTypes: List<FuelTypeModel>)
