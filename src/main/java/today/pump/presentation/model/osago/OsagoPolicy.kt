package today.pump.presentation.model.osago

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any of them may be missing.
 */
internal data class OsagoPolicy(
    @SerializedName("car_brand_name")
    val carBrandName: String?,
    @SerializedName("car_model_name")
    val carModelName: String?,
    @SerializedName("car_license_plate")
    val carLicensePlate: String?,
    @SerializedName("expired_at")
    val expiredAt: String?,
) {
    // Valid when the expiry date is set and at least one car detail is present
    fun isValid(): Boolean {
        // Empty strings count as missing. An expiry plus only a plate is valid, but a blank expiry
        // never is.
        return !expiredAt.isNullOrEmpty() &&
            (!carBrandName.isNullOrEmpty() ||
                !carModelName.isNullOrEmpty() ||
                !carLicensePlate.isNullOrEmpty())
    }
}
