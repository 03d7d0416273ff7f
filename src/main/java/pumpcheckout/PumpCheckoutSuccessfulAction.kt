package pumpcheckout

/** What the fuel-order-placed screen asks for. */
sealed interface PumpCheckoutSuccessfulAction {
    /** Continue: back to the main screen. */
    data object ContinueClicked : PumpCheckoutSuccessfulAction
}
