/*
 * Events that carry a new session id or referrer id; either value may be null.
 */
package today.pump.data.models.referral

sealed class ReferralEvent {
    data class SessionIdUpdated(val sessionId: String?) : ReferralEvent()
    data class ReferrerIdUpdated(val referrerId: String?) : ReferralEvent()
}
