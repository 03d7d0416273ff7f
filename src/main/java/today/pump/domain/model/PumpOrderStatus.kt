/*
 * Lists the states a pump order can be in, including UNKNOWN.
 */
package today.pump.domain.model

enum class PumpOrderStatus {
    NEW,
    QUEUED,
    PROCESSING,
    COMPLETED,
    CANCELED,
    UNKNOWN;
}
