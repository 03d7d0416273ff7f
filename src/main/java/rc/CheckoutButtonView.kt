/*
 * Callers set value, state, disabled and onClick, then call updateViews to apply them to the
 * button.
 */
package rc

interface CheckoutButtonView {
    var value: String
    var state: CheckoutState
    var disabled: Boolean
    var onClick: () -> Unit

    fun updateViews()

    /** In the order updateViews reads: shimmer, progress, shimmer, the button, error. */
    enum class CheckoutState {
        LOADING,
        PROGRESS,
        RELOADING,
        NORMAL,
        ERROR,
    }
}
