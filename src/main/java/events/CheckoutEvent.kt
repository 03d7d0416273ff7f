package events

/** What the checkout reports: the name of each action it handles. */
data class CheckoutEvent(val action: String) : PayEvent()
