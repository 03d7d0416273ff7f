/*
 * Pairs loaded referral content with the invite link state in one value.
 */
package today.pump.presentation.model.referral

import hq.ReferralStates
import invite.InviteContract

data class InviteFriendStatesModel(
    val referralState: ReferralStates.Content,
    val inviteLinkState: InviteContract.InviteState
)
