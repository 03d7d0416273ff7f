/*
 * Builds JSONParsingError messages through a factory whose methods render the offending JSONItem
 * with JSONItemFormat and name kinds from their integer codes via kindName. The error never keeps
 * a cause.
 */
package com.yandex.xplat.common

import core.JSONItem

import json.JSONItemFormat

internal open class JSONParsingError(message: String) : YSError(message, null) {
    companion object {
        const val DEFAULT_KIND: Int = 0
    }

    object JSONParsingErrorFactory {
        /**
         * Copies only the message of the wrapped YSError, not the error itself.
         */
        fun fromDeserializationError(json: JSONItem, error: YSError): JSONParsingError {
            return JSONParsingError("Failed to deserialize JSONItem: \"${JSONItemFormat.format(json)}\", error: \"${error.message}\"")
        }

        /**
         * Names the key and the kind code it was queried as.
         */
        fun fromQueryError(json: JSONItem, key: String, target: Int): JSONParsingError {
            return JSONParsingError("Failed to query MapJSONItem for key \"$key\" of kind \"${JSONItemFormat.kindName(target)}\", json: \"${JSONItemFormat.format(json)}\"")
        }

        /**
         * Reports both the actual kind of json and the requested target kind.
         */
        fun fromCastError(json: JSONItem, target: Int): JSONParsingError {
            return JSONParsingError("Failed to cast JSONItem of kind \"${JSONItemFormat.kindName(json.kind)}\" to kind \"${JSONItemFormat.kindName(target)}\", json: \"${JSONItemFormat.format(
                json
            )}\"")
        }
    }

}
