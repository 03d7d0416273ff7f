package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * "next_cursor" maps to nextCursor. Both fields stay null when absent from the JSON.
 */
data class SubscriptionsResponse(
    val subscriptions: List<SubscriptionResponse>?,
    @SerializedName("next_cursor") val nextCursor: String?
)
