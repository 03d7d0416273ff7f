/*
 * Turns a remote message into a notification. The type and each payload value the parser asks for
 * are copied into a Bundle, so a tap hands MainActivity the same extras that
 * PushMessageParser.parseStrategy(intent) reads back. A null strategy returns before any intent,
 * channel or notification is made.
 */
package messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import push.PushMessageParser
import today.pump.R
import today.pump.domain.error.UnhandledPushException
import today.pump.presentation.main.MainActivity

/**
 * Shows a push as a notification whose tap opens MainActivity with the extras PushMessageParser
 * reads. A push whose data gives no strategy is reported as an UnhandledPushException, not shown.
 */
class FirebaseMessagingHandler(private val context: Context) {

    fun handle(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val type = data[PushMessageParser.KEY_TYPE]
        val extras = Bundle().apply { putString(PushMessageParser.KEY_TYPE, type) }
        // The lambda answers the parser and also records each key it reads, so the extras carry
        // only the payload the type needs. An absent value is not put.
        val strategy = PushMessageParser.parseStrategy(type) { key -> data[key]?.also { extras.putString(key, it) } }
        if (strategy == null) {
            Logger.log(UnhandledPushException("Unhandled push of type $type: $data"))
            return
        }

        // One message id gives one request code and one notification id, so a repeated message
        // replaces its notification and, with FLAG_UPDATE_CURRENT, its extras. Without an id, the
        // text of the data map is hashed instead.
        val id = (remoteMessage.messageId ?: data.toString()).hashCode()
        // CLEAR_TOP with SINGLE_TOP hands the intent to a MainActivity already in the task as a
        // new intent, instead of stacking another copy.
        val intent = Intent(context, MainActivity::class.java)
            .putExtras(extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setContentTitle(data[KEY_TITLE] ?: context.getString(R.string.app_name))
            .setContentText(data[KEY_BODY])
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // Channels exist only from API 26, and the channel is created on every push before
        // anything is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "push"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
    }
}
