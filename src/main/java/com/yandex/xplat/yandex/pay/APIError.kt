/*
 * Error with a message plus overridable code and subcode integers, without cause.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSError

open class APIError(message: String, open val code: Int, open val subcode: Int) : YSError(message, null) {
    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
