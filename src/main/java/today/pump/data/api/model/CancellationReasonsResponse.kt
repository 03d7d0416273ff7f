package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike BarrelsResponse.barrels, this list is declared non-null.
 */
data class CancellationReasonsResponse(
    @c_2("cancellation_reasons")
    val cancellationReasons: List<CancellationReasonResponse>
)
