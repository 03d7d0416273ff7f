/*
 * Gson model that reads a list of promo codes from the JSON key "promo_codes".
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class PromoCodesResponse(
    @SerializedName("promo_codes") val promoCodes: List<PromoCode>
)
