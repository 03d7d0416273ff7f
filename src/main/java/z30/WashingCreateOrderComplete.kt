/*
 * Models the wash-booked screen: state whose two texts stay null until loaded, and the two taps
 * the screen can send, each a singleton object.
 */
package z30

/** The wash-booked screen: its result message and the referral invite text, null until known. */
data class WashingCreateOrderCompleteState(
    val resultMessage: String?,
    val inviteFriendText: String?,
)

sealed interface WashingCreateOrderCompleteAction {
    data object CloseClicked : WashingCreateOrderCompleteAction
    data object InviteClicked : WashingCreateOrderCompleteAction
}
