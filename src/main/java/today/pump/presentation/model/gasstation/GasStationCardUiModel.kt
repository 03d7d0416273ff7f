/*
 * Display data for one gas station card. The icon, address, pumps and products may each be null.
 */
package today.pump.presentation.model.gasstation

import today.pump.data.api.model.GasStationPumpResponse

data class GasStationCardUiModel(
    val id: String,
    val name: String,
    val icon: String?,
    val address: String?,
    val pumps: List<GasStationPumpResponse>?,
    val products: List<GasStationProductUiModel>?,
    val isFar: Boolean
)
