/*
 * Gson fills faqs from the JSON key faq, one entry per question.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class FaqsResponse(
    @SerializedName("faq") val faqs: List<FaqResponse>
)
