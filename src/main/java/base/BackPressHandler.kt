/*
 * Contract for screens that consume the back press before the default handling.
 */
package base

/** A screen that may handle the back press itself; it returns true when it did. */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
