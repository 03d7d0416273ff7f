/*
 * Holds a fuel type with required id and names and a nullable color and price.
 */
package today.pump.domain.model

data class FuelTypeModel(val fuelTypeId: String, val name: String, val displayName: String, val color: String?, val price: Int?)
