/*
 * Wraps the optional cancellation_reasons list, reusing the wash order reason model for each
 * entry.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class SubscriptionCancellationReasonsResponse(
    @SerializedName("cancellation_reasons") val cancellationReasons: List<WashOrderCancellationReasonResponse>?
)
