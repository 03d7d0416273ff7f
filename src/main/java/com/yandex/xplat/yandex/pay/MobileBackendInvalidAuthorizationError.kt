/*
 * Authorization error fixed to kind 2, trigger 1 and no HTTP status.
 */
package com.yandex.xplat.yandex.pay

internal open class MobileBackendInvalidAuthorizationError(message: String) :
    ExternalConvertibleError(
        2,
        1,
        null,
        message
    )
