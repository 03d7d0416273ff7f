package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike in CardBindingResponse, cardId here is non-null, so every card has one.
 */
data class CardResponse(
    @c_2("card_id") val cardId: String,
    val type: String,
    val number: String,
)
