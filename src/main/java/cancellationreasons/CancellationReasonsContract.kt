package cancellationreasons

/** The cancellation reason the user gives (chosen or typed) and its sending, which cancels the subscription. */
interface CancellationReasonsContract {

    sealed class Intent {
        data class ChangeText(val text: String) : Intent()
        data class Send(val reason: String) : Intent()
    }

    data class CancellationReasonsState(
        val text: String = "",
        val isSending: Boolean = false,
        val error: Throwable? = null,
    )

    sealed class Label {
        /** The backend has cancelled the subscription. */
        object Cancelled : Label()
    }
}
