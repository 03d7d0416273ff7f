/*
 * Open base exception for these API errors; subclasses pass only a message.
 */
package com.yandex.pay.core.utils

public open class XPlatApiException(
    message: String,
) : Exception(message) {
    public companion object {
        internal const val DEFAULT_CODE = 0
    }
}
