/*
 * Holds only the id of a newly created gas station order.
 */
package today.pump.data.api.model

data class CreateGasStationOrderDetailsResponse(val id: String)
