/*
 * Wraps one order's details together with an optional error in a single response.
 */
package today.pump.data.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * gasStationOrder comes from the gas_station_order key, while error may be null.
 */
@Parcelize
data class GasStationOrderResponse(
    @SerializedName(value = "gas_station_order")
    val gasStationOrder: GasStationOrderDetailsResponse,
    val error: GasStationOrderErrorResponse?,
) : Parcelable
