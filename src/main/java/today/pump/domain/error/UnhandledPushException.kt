/*
 * Exception that needs a non-null message string and passes it straight to Exception.
 */
package today.pump.domain.error

class UnhandledPushException(message: String) : Exception(message)
