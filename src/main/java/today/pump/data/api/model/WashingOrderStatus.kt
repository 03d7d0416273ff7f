/*
 * Wash order states, with UNKNOWN for unrecognised server values.
 */
package today.pump.data.api.model

enum class WashingOrderStatus {
    NEW,
    PROCESSING,
    COMPLETED,
    CANCELLED_BY_CLIENT,
    CANCELLED_BY_PARTNER,
    CANCELLED_BY_SYSTEM,
    UNKNOWN
}
