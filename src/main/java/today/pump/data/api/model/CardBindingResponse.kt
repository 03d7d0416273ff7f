package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only secureCheckNeeded is non-null; the card id and both URLs may be null.
 */
data class CardBindingResponse(
    @c_2("card_id") val cardId: String?,
    @c_2("secure_check_needed") val secureCheckNeeded: Boolean,
    @c_2("req_url") val reqUrl: String?,
    @c_2("finish_url") val finishUrl: String?,
)
