package today.pump.domain.model

/**
 * Keeps only QUEUED or PROCESSING orders.
 */
fun Iterable<PumpOrderModel>.filterNotActiveOrders(): List<PumpOrderModel> {
    return filter { it.status.orderStatus == PumpOrderStatus.QUEUED || it.status.orderStatus == PumpOrderStatus.PROCESSING }
}

fun Iterable<PumpOrderModel>.filterPumpActiveOrder(): List<PumpOrderModel> {
    // Matches isActive equal to true and type REGULAR only.
    return filter { it.isActive == true && it.type == PumpOrderType.REGULAR }
}

/**
 * Unrecognised status names become UNKNOWN.
 */
fun PumpOrderModel.getOrderStatus(): PumpOrderStatus = parseOrderStatus(status.name)

fun PumpOrderStatus.isCanceled(): Boolean = this == PumpOrderStatus.CANCELED

/**
 * Case-insensitive; null or unrecognised input gives UNKNOWN.
 */
fun parseOrderPaymentType(type: String?): PumpOrderPaymentType = when (type?.lowercase()) {
    "card" -> PumpOrderPaymentType.CARD
    "account" -> PumpOrderPaymentType.ACCOUNT
    else -> PumpOrderPaymentType.UNKNOWN
}

/**
 * Case-insensitive, so "queued" gives QUEUED.
 */
fun parseOrderStatus(status: String): PumpOrderStatus = when (status.uppercase()) {
    "COMPLETED" -> PumpOrderStatus.COMPLETED
    "CANCELED" -> PumpOrderStatus.CANCELED
    "NEW" -> PumpOrderStatus.NEW
    "QUEUED" -> PumpOrderStatus.QUEUED
    "PROCESSING" -> PumpOrderStatus.PROCESSING
    else -> PumpOrderStatus.UNKNOWN
}

/**
 * Exhaustive, so a new PumpOrderType needs its own mapping here.
 */
fun PumpOrderType.toParameter(): String = when (this) {
    PumpOrderType.EXPRESS -> "express"
    PumpOrderType.NIGHT -> "night"
    PumpOrderType.REGULAR -> "regular"
}
