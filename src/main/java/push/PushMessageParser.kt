/*
 * Shared by FirebaseMessagingHandler, which reads values from message data, and NewIntentTask,
 * which goes through the intent overload; both paths end in the lambda overload. Types with a
 * payload yield a strategy carrying that value, while the rest map to a fixed strategy whatever
 * else the data holds.
 */
package push

import android.content.Intent
import today.pump.data.models.push.MessageHandleStrategy

/**
 * Reads a push's data from an intent's extras: the push type under [KEY_TYPE], and the payload the
 * type needs under its own key. A push of an unknown type, or without its payload, gives null.
 */
object PushMessageParser {

    /**
     * FirebaseMessagingHandler writes these same keys into the notification's extras, so renaming
     * one breaks reading pushes back from the intent.
     */
    const val KEY_TYPE = "type"
    const val KEY_ORDER_ID = "order_id"
    const val KEY_EVACUATION_ID = "evacuation_id"
    const val KEY_SOCIAL_LINK = "social_link"

    const val TYPE_SOCIAL_LINK = "social_link"
    const val TYPE_PROMO_ACTIONS = "promo_actions"
    const val TYPE_NOTIFICATIONS = "notifications"
    const val TYPE_REFERRAL_INVITES = "referral_invites"
    const val TYPE_PROMO_CODES = "promo_codes"
    const val TYPE_SUBSCRIPTIONS = "subscriptions"
    const val TYPE_OSAGO = "osago"
    const val TYPE_REFUELLER_RATING = "refueller_rating"
    const val TYPE_EVACUATION_ACTIVE = "evacuation_active"
    const val TYPE_PUMP_NIGHT = "pump_night"

    fun parseStrategy(intent: Intent?): MessageHandleStrategy? {
        // A null intent, or one without extras, returns null before any key is read.
        val extras = intent?.extras ?: return null
        return parseStrategy(extras.getString(KEY_TYPE)) { extras.getString(it) }
    }

    /** The strategy for a push type whose payload [value] reads by key. */
    fun parseStrategy(type: String?, value: (String) -> String?): MessageHandleStrategy? =
        when (type) {
            // value is asked only for the key its type needs; for example, refueller_rating reads
            // order_id alone, so the handler copies just that key.
            TYPE_SOCIAL_LINK -> value(KEY_SOCIAL_LINK)?.let { MessageHandleStrategy.SocialLink(it) }
            TYPE_PROMO_ACTIONS -> MessageHandleStrategy.PromoActions
            TYPE_NOTIFICATIONS -> MessageHandleStrategy.Notifications
            TYPE_REFERRAL_INVITES -> MessageHandleStrategy.ReferralInvites
            TYPE_PROMO_CODES -> MessageHandleStrategy.PromoCodes
            TYPE_SUBSCRIPTIONS -> MessageHandleStrategy.Subscriptions
            TYPE_OSAGO -> MessageHandleStrategy.Osago
            TYPE_REFUELLER_RATING -> value(KEY_ORDER_ID)?.let { MessageHandleStrategy.RefuellerRating(it) }
            TYPE_EVACUATION_ACTIVE -> value(KEY_EVACUATION_ID)?.let { MessageHandleStrategy.EvacuationActive(it) }
            TYPE_PUMP_NIGHT -> MessageHandleStrategy.PumpNight
            else -> null
        }
}
