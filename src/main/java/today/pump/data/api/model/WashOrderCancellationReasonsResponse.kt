/*
 * Wraps the list found under the cancellation_reasons key, nullable when the key is absent.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class WashOrderCancellationReasonsResponse(
    @SerializedName("cancellation_reasons") val cancellationReasons: List<WashOrderCancellationReasonResponse>?
)
