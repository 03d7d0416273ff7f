/*
 * Renders JSONItem values as JSON text through Gson and names kind codes, with any unknown code
 * named map.
 */
package json

import com.google.gson.GsonBuilder

import core.JSONItem
import core.JSONItemKind

object JSONItemFormat {
    /**
     * serializeNulls keeps map entries that have null values instead of dropping them.
     */
    private val gson = GsonBuilder().serializeNulls().create()

    fun format(item: JSONItem): String = gson.toJson(item.value)

    fun kindName(kind: Int): String = when (kind) {
        JSONItemKind.INTEGER -> "integer"
        JSONItemKind.DOUBLE -> "double"
        JSONItemKind.STRING -> "string"
        JSONItemKind.BOOLEAN -> "boolean"
        JSONItemKind.NULL -> "null"
        JSONItemKind.ARRAY -> "array"
        else -> "map"
    }
}
