package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The reasons list is nullable, so callers must handle null as well as empty.
 */
data class EvacuationCancellationReasonsResponse(
    @c_2("cancellation_reasons") val cancellationReasons: List<EvacuationCancellationReasonResponse>?,
)
