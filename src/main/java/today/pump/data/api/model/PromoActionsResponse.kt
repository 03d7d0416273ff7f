/*
 * Gson model that reads a list of promo actions from the JSON key "promo_actions".
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class PromoActionsResponse(
    @SerializedName("promo_actions") val promoActions: List<PromoActionResponse>
)
