/*
 * Gives the order list and order details responses one shared parser, so both turn their raw
 * status string into the same GasStationOrderStatus values.
 */
package today.pump.data.api.model

import java.util.Locale

fun GasStationOrderListResponse.getStatus(): GasStationOrderStatus {
    return parseGasStationOrderStatus(this.status)
}

fun GasStationOrderDetailsResponse.getStatus(): GasStationOrderStatus {
    return parseGasStationOrderStatus(this.status)
}

// Maps the raw status string (case-insensitive) to a known status, or UNKNOWN.
private fun parseGasStationOrderStatus(statusString: String?): GasStationOrderStatus {
    // Locale.ROOT keeps lowercasing the same on every device locale, so "PRE_AUTHORIZED" still
    // matches under a Turkish locale; a null status skips lowercase and reaches else.
    return when (statusString?.lowercase(Locale.ROOT)) {
        "new" -> GasStationOrderStatus.NEW
        "created" -> GasStationOrderStatus.CREATED
        "pre_authorized" -> GasStationOrderStatus.PRE_AUTHORIZED
        "ready_to_pump" -> GasStationOrderStatus.READY_TO_PUMP
        "filling" -> GasStationOrderStatus.FILLING
        "processed" -> GasStationOrderStatus.PROCESSED
        "rejected" -> GasStationOrderStatus.REJECTED
        else -> GasStationOrderStatus.UNKNOWN
    }
}
