package rv

/** What the evacuation-booked screen asks for. */
sealed interface CheckoutSuccessfulAction {
    /** Continue: back to the main screen. */
    data object NavigateHome : CheckoutSuccessfulAction
}
