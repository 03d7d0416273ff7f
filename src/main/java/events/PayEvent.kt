/*
 * Lists the button events, and ButtonClick overrides toString so that logs print its name instead
 * of an object reference.
 */
package events

/** What the SDK reports about its pay button. */
sealed class PayEvent {
    object ButtonClick : PayEvent() {
        override fun toString() = "ButtonClick"
    }

    /** [colorScheme]: 1 light, 2 dark; [size]: 1 small, 2 medium, 3 large. */
    data class ButtonShown(val colorScheme: Int, val size: Int) : PayEvent()
}
