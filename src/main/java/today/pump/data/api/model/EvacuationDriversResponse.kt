package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the reasons and grouped lists, drivers is declared non-null here.
 */
data class EvacuationDriversResponse(
    val drivers: List<EvacuationDriver>,
    val eta: Long,
    @c_2("load_factor") val loadFactor: Int,
)
