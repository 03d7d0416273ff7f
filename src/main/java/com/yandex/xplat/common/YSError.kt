/*
 * Base runtime error whose message is non-null and fixed at construction.
 */
package com.yandex.xplat.common

open class YSError : RuntimeException {
    final override val message: String

    constructor(message: String, cause: Throwable?) : super(message, cause) {
        this.message = message
    }
}
