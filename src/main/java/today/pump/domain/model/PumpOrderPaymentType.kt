/*
 * Payment methods an order can use, with UNKNOWN for anything unrecognised.
 */
package today.pump.domain.model

enum class PumpOrderPaymentType {
    ACCOUNT, CARD, UNKNOWN
}
