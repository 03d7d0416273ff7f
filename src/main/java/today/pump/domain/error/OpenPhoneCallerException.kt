/*
 * A CommonMessagedException subtype that always passes a null message and has a protected
 * constructor.
 */
package today.pump.domain.error

class OpenPhoneCallerException protected constructor() : CommonMessagedException(null)
