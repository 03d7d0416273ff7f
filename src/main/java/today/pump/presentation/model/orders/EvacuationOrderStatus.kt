/*
 * Lists the states an evacuation order can take, with UNKNOWN catching unrecognised strings.
 */
package today.pump.presentation.model.orders

enum class EvacuationOrderStatus {
    CREATED,
    ASSIGNED,
    LOADING,
    DELIVERING,
    CLOSED,
    CANCELLED,
    CANCELLED_BY_SYSTEM,
    NOT_ACCEPTED,
    UNKNOWN
}
