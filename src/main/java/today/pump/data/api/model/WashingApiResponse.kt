/*
 * Maps a raw order status string to WashingOrderStatus.
 */
package today.pump.data.api.model

/**
 * The match ignores case, so "Completed" gives COMPLETED. Null or any unlisted string gives
 * UNKNOWN.
 */
fun parseWashingOrderStatus(statusString: String?): WashingOrderStatus = when(statusString?.lowercase()) {
    "new" -> WashingOrderStatus.NEW
    "processing" -> WashingOrderStatus.PROCESSING
    "completed" -> WashingOrderStatus.COMPLETED
    "cancelled_by_client" -> WashingOrderStatus.CANCELLED_BY_CLIENT
    "cancelled_by_partner" -> WashingOrderStatus.CANCELLED_BY_PARTNER
    "cancelled_by_system" -> WashingOrderStatus.CANCELLED_BY_SYSTEM
    else -> WashingOrderStatus.UNKNOWN
}
