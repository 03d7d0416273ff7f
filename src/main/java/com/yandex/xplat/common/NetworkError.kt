/*
 * Network failure errors; a null message becomes an empty string, so NetworkErrorBadCode always
 * carries an empty message.
 */
package com.yandex.xplat.common

internal abstract class NetworkError(message: String?) : YSError(message.orEmpty(), null) {
    internal class NetworkErrorBadCode protected constructor() : NetworkError(null)
    object NetworkErrorNoData : NetworkError("No payload in network response") {
    }
    class NetworkErrorTransportFailure(message: String) : NetworkError(message) {
    }
}
