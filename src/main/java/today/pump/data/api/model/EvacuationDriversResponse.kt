/*
 * Bundles a list of drivers with a Long eta and an integer load factor read from load_factor.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationDriversResponse(
    val drivers: List<EvacuationDriver>,
    val eta: Long,
    @SerializedName("load_factor") val loadFactor: Int,
)
