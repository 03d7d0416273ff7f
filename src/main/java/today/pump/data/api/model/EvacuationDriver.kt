package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Position and bearing are non-null, while the phone, name and truck fields may be null.
 */
data class EvacuationDriver(
    val lat: Double,
    val lon: Double,
    val bearing: Int,
    val phone: String?,
    @c_2("full_name") val fullName: String?,
    @c_2("truck_model") val truckModel: String?,
    @c_2("truck_number") val truckNumber: String?,
)
