/*
 * Classifies the held value into a JSONItemKind code, recomputed on every read of kind.
 */
package core

/**
 * A JSON value held as plain Kotlin data: Int/Long, Double, String, Boolean, null, List or Map.
 */
class JSONItem(val value: Any?) {
    /** One of the JSONItemKind codes, taken from the value. */
    val kind: Int
        get() = when (value) {
            is Int, is Long -> JSONItemKind.INTEGER
            is Number -> JSONItemKind.DOUBLE
            is String -> JSONItemKind.STRING
            is Boolean -> JSONItemKind.BOOLEAN
            // The Int and Long check comes before Number, so 3 gives INTEGER while 3.0 or a Short
            // gives DOUBLE. Anything left that is not a List, a Set included, falls to MAP.
            null -> JSONItemKind.NULL
            is List<*> -> JSONItemKind.ARRAY
            else -> JSONItemKind.MAP
        }
}

object JSONItemKind {
    const val INTEGER = 0
    const val DOUBLE = 1
    const val STRING = 2
    const val BOOLEAN = 3
    const val NULL = 4
    const val ARRAY = 5
    const val MAP = 6
}
