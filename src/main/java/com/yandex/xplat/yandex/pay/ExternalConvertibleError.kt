package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

/**
 * Errors which should be convertible to/from external representation
 */

internal open class ExternalConvertibleError(
    open val kind: Int,
    open val trigger: Int,
    open val httpStatus: Int?,
    message: String,
) : YSError(message, null)
