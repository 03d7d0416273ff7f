/*
 * Holds an evacuation order as parsed by Gson: source and destination coordinates, the assigned
 * driver, whether it can be cancelled, a support phone and a potential cancellation fee.
 */
package today.pump.data.api.model

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * The fee uses BigDecimal, which keeps decimal amounts exact; driver is nullable, so callers must
 * handle an order with no driver.
 */
data class EvacuationActiveOrder(
    val id: String,
    val status: String,
    @SerializedName("source_lat") val sourceLat: Double,
    @SerializedName("source_lon") val sourceLon: Double,
    @SerializedName("destination_lat") val destinationLat: Double,
    @SerializedName("destination_lon") val destinationLon: Double,
    val driver: EvacuationDriver?,
    @SerializedName("can_be_cancelled") val canBeCancelled: Boolean,
    @SerializedName("support_phone") val supportPhone: String,
    @SerializedName("potential_cancellation_fee") val potentialCancellationFee: BigDecimal,
)
