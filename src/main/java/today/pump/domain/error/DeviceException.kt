/*
 * A CommonMessagedException subtype that passes its possibly null message to the base class.
 */
package today.pump.domain.error

class DeviceException(message: String?) : CommonMessagedException(message)
