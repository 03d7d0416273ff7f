/*
 * Gson model mapping the cancellation_reasons JSON array to a list of reason models.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CancellationReasonsResponse(
    @SerializedName("cancellation_reasons")
    val cancellationReasons: List<CancellationReasonResponse>
)
