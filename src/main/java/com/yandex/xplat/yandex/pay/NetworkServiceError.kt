/*
 * Network error passing kind, trigger and optional status upward; the factory maps a bad HTTP
 * status to kind 3, trigger 1.
 */
package com.yandex.xplat.yandex.pay

internal open class NetworkServiceError(
    kind: Int,
    trigger: Int,
    status: Int?,
    message: String
) : ExternalConvertibleError(
    kind,
    trigger,
    status,
    message
) {
    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    object NetworkServiceErrorFactory {
        fun fromBadStatus(status: Int, body: String?): NetworkServiceError {
            // A null body prints as "null".
            return NetworkServiceError(3, 1, status, "Bad status code: ${status}: ${body}")
        }

    }

}
