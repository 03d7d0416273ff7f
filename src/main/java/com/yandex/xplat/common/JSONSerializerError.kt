/*
 * Error for failed deserialization of a raw JSON string; unlike JSONParsingError, it keeps the
 * underlying cause.
 */
package com.yandex.xplat.common

internal open class JSONSerializerError(message: String, cause: Throwable?) : YSError(message, cause) {
    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    object JSONSerializerErrorFactory {
        /**
         * A null json shows as empty quotes.
         */
        public fun fromDeserializationFailure(json: String?, cause: Throwable?): JSONSerializerError {
            return JSONSerializerError("Unable to JSON-deserialize object \"${json ?: ""}\"", cause)
        }
    }

}
