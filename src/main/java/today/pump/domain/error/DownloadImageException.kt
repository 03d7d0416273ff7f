/*
 * Exception with no message or cause, identified only by its type.
 */
package today.pump.domain.error

class DownloadImageException : Exception()
