/*
 * Groups an evacuation driver's name and truck details, each of which may be null.
 */
package today.pump.presentation.model.orders

data class EvacuationDriverUiModel(
    val driverName: String?,
    val truckModel: String?,
    val truckNumber: String?,
)
