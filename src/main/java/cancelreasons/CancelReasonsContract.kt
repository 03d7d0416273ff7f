/*
 * State of the order cancellation reasons screen: the load status, the reasons from the last
 * successful load and the current choice, with reasonOf deciding what gets sent.
 */
package cancelreasons

import today.pump.domain.model.CancellationReasonModel

/** The reasons an order may be cancelled for, as the backend lists them, and the one chosen. */
interface CancelReasonsContract {

    sealed class Intent {
        /** Asks the backend for the reasons (again, after a failure). */
        object Load : Intent()

        /** Chooses a listed reason, or the "another reason" row whose text the user types. */
        data class Select(val message: String, val isAnotherReason: Boolean) : Intent()
    }

    /**
     * The status is IDLE until the first Load. A failed reload goes to ERROR but keeps the earlier
     * reasons.
     */
    enum class Status { IDLE, LOADING, ERROR, LOADED }

    /**
     * Example for reasonOf: with another reason selected, "  " gives null and "Late" gives "Late".
     * Otherwise it returns selected, which is null before any Select.
     */
    data class CancelReasonsState(
        val status: Status = Status.IDLE,
        val reasons: List<CancellationReasonModel> = emptyList(),
        val selected: String? = null,
        val isAnotherSelected: Boolean = false,
    ) {
        /** The reason to send: the chosen listed one, or [text] when "another reason" is chosen and typed. */
        fun reasonOf(text: String): String? = if (isAnotherSelected) text.takeIf { it.isNotBlank() } else selected
    }
}
