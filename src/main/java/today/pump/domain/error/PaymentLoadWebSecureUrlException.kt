/*
 * Subtype that inherits its base class's fixed secure-URL error resource id.
 */
package today.pump.domain.error

class PaymentLoadWebSecureUrlException : MessagedWithResourceException()
