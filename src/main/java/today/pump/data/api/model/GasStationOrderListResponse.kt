/*
 * Holds one gas station order as a list entry, read from JSON by Gson, where SerializedName maps
 * snake_case keys to camelCase fields.
 */
package today.pump.data.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Only id and summary are declared non-null; status stays a raw string, not GasStationOrderStatus,
 * and amounts use BigDecimal for exact decimals.
 */
@Parcelize
data class GasStationOrderListResponse(
    val id: String,
    @SerializedName(value = "created_at")
    val createdAt: String?,
    @SerializedName(value = "finished_at")
    val finishedAt: String?,
    val status: String?,
    @SerializedName(value = "station_name")
    val stationName: String?,
    val address: String?,
    @SerializedName(value = "product_name")
    val productName: String?,
    val total: BigDecimal?,
    @SerializedName(value = "fuel_volume")
    val fuelVolume: BigDecimal?,
    val icon: String?,
    val summary: List<SummaryResponse>,
    val badge: GasStationBadgeResponse?,
    @SerializedName(value = "status_details")
    val statusDetails: GasStationStatusDetailsResponse?,
) : Parcelable
