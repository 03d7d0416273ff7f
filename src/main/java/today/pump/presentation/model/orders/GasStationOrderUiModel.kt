/*
 * Order detail state for one gas station, made Parcelable so it can travel between screens.
 */
package today.pump.presentation.model.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import summary.SummaryItem

import today.pump.data.api.model.GasStationOrderStatus
import today.pump.data.api.model.GasStationStatusDetailsResponse

/**
 * Parcelize generates the parceling code, so SummaryItem and both status types must also be
 * parcelable.
 */
@Parcelize
data class GasStationOrderUiModel(
    val stationName: String?,
    val address: String?,
    val productName: String?,
    val fuelVolume: String?,
    val icon: String?,
    val summary: List<SummaryItem>,
    val status: GasStationOrderStatus,
    val statusDetails: GasStationStatusDetailsResponse?
) : Parcelable
