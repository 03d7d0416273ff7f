/*
 * Turns a raw status string into an EvacuationOrderStatus without regard to letter case.
 */
package today.pump.presentation.model.orders

fun parseEvacuationOrderStatus(statusString: String?) : EvacuationOrderStatus {
    // Null skips lowercase() and falls to else, as does any unlisted string; for example
    // "Delivering" becomes DELIVERING and "done" becomes UNKNOWN.
    return when(statusString?.lowercase()) {
        "closed" -> EvacuationOrderStatus.CLOSED
        "assigned" -> EvacuationOrderStatus.ASSIGNED
        "loading" -> EvacuationOrderStatus.LOADING
        "not_accepted" -> EvacuationOrderStatus.NOT_ACCEPTED
        "cancelled" -> EvacuationOrderStatus.CANCELLED
        "created" -> EvacuationOrderStatus.CREATED
        "delivering" -> EvacuationOrderStatus.DELIVERING
        "cancelled_by_system" -> EvacuationOrderStatus.CANCELLED_BY_SYSTEM
        else -> EvacuationOrderStatus.UNKNOWN
    }
}
