/*
 * Enumerates gas station order states, including REJECTED and an UNKNOWN constant.
 */
package today.pump.data.api.model

enum class GasStationOrderStatus {
    NEW,
    CREATED,
    PRE_AUTHORIZED,
    READY_TO_PUMP,
    FILLING,
    PROCESSED,
    REJECTED,
    UNKNOWN
}
