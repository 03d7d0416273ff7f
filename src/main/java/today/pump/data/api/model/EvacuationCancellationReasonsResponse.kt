/*
 * Wraps the reasons found under cancellation_reasons; the list is nullable, so a missing key
 * yields null.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationCancellationReasonsResponse(
    @SerializedName("cancellation_reasons") val cancellationReasons: List<EvacuationCancellationReasonResponse>?,
)
