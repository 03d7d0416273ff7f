/*
 * Carries one fuel order's details; id and the raw status string are required, every other field
 * may be null, and getStatus parses the status.
 */
package today.pump.data.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class GasStationOrderDetailsResponse(
    val id: String,
    val status: String,
    @SerializedName("pump_number") val pumpNumber: String?,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("fuel_price") val fuelPrice: BigDecimal?,
    val total: BigDecimal?,
    @SerializedName("fuel_volume") val fuelVolume: BigDecimal?
) : Parcelable
