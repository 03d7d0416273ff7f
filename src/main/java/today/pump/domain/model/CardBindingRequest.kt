/*
 * Wraps one cryptoPacket string in an immutable request value.
 */
package today.pump.domain.model

data class CardBindingRequest(val cryptoPacket: String)
