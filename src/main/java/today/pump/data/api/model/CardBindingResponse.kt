/*
 * Gson maps the snake_case JSON keys of a card binding reply onto these fields; the card id and
 * both URLs may be null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CardBindingResponse(
    @SerializedName("card_id") val cardId: String?,
    @SerializedName("secure_check_needed") val secureCheckNeeded: Boolean,
    @SerializedName("req_url") val reqUrl: String?,
    @SerializedName("finish_url") val finishUrl: String?,
)
