/*
 * Exception with no message or cause, recognised by its type alone.
 */
package today.pump.domain.error

class CallOnMainThreadException : Exception()
