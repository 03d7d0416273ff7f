/*
 * One card's id, type and number, with card_id mapped to cardId.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CardResponse(
    @SerializedName("card_id") val cardId: String,
    val type: String,
    val number: String,
)
