/*
 * Open base class whose optional message is passed unchanged to Exception.
 */
package today.pump.domain.error

open class CommonMessagedException(message: String?) : Exception(message)
