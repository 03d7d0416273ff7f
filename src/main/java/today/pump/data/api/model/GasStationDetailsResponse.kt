/*
 * Unwraps a details payload whose gas station sits under the gas_station key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class GasStationDetailsResponse(
    @SerializedName("gas_station") val gasStation: GasStationResponse
)
