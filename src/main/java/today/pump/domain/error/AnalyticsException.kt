/*
 * Exception whose message is non-null, overriding the nullable message property of Exception.
 */
package today.pump.domain.error

class AnalyticsException(override val message: String) : Exception(message)
