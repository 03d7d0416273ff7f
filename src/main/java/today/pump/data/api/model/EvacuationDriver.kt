/*
 * Describes a driver by latitude, longitude and integer bearing; phone, full name, truck model and
 * truck number are nullable and may be absent. Active orders and driver lists both use this shape.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationDriver(
    val lat: Double,
    val lon: Double,
    val bearing: Int,
    val phone: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("truck_model") val truckModel: String?,
    @SerializedName("truck_number") val truckNumber: String?,
)
