/*
 * Ties a station's name, optional address and icon to its pump and product lists.
 */
package today.pump.data.api.model

data class GasStationResponse(
        val name: String,
        val address: String?,
        val icon: String?,
        val pumps: List<GasStationPumpResponse>,
        val products: List<GasStationProductResponse>
)
