package today.pump.data.api.model

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName as c_2

/**
 * The fee is a BigDecimal so money stays exact decimal. The driver is nullable, so callers must
 * handle an order without one.
 */
data class EvacuationActiveOrder(
    val id: String,
    val status: String,
    @c_2("source_lat") val sourceLat: Double,
    @c_2("source_lon") val sourceLon: Double,
    @c_2("destination_lat") val destinationLat: Double,
    @c_2("destination_lon") val destinationLon: Double,
    val driver: EvacuationDriver?,
    @c_2("can_be_cancelled") val canBeCancelled: Boolean,
    @c_2("support_phone") val supportPhone: String,
    @c_2("potential_cancellation_fee") val potentialCancellationFee: BigDecimal,
)
