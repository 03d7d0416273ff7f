package cancelorder

/** The reason the user types and the request that cancels the order with the chosen reason. */
interface CancelOrderContract {

    sealed class Intent {
        data class ChangeText(val text: String) : Intent()
        data class Cancel(val reason: String) : Intent()
    }

    data class CancelOrderState(
        val text: String = "",
        val isLoading: Boolean = false,
        val error: Throwable? = null,
    )

    sealed class Label {
        /** The backend has cancelled the order. */
        object Cancelled : Label()
    }
}
