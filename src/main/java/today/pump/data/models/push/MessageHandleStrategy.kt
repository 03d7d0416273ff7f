/*
 * Lists the ways a push message can be handled: most cases are singleton objects, while
 * SocialLink, RefuellerRating and EvacuationActive each carry one string value; being sealed, a
 * when over it can be exhaustive.
 */
package today.pump.data.models.push

sealed class MessageHandleStrategy {

    data class SocialLink(val socialLink: String) : MessageHandleStrategy()

    object PromoActions : MessageHandleStrategy()

    object Notifications : MessageHandleStrategy()

    object ReferralInvites : MessageHandleStrategy()

    object PromoCodes : MessageHandleStrategy()

    object Subscriptions : MessageHandleStrategy()

    object Osago : MessageHandleStrategy()

    data class RefuellerRating(val orderId: String) : MessageHandleStrategy()

    data class EvacuationActive(val evacuationId: String) : MessageHandleStrategy()

    object PumpNight : MessageHandleStrategy()
}
