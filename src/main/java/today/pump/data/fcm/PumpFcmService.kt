/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message is logged and passed to the
 * injected handler in a coroutine, and each new token goes to AppsFlyer and, when a muid is
 * stored, to the push notifier on the IO dispatcher. onCreate field-injects the dependencies
 * before any callback can use them, and onDestroy cancels the scope's job.
 */
package today.pump.data.fcm

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import messaging.FirebaseMessagingHandler
import notifications.PushNotifier
import settings.SettingsStore

/**
 * Coroutines launched here run on the main thread unless they switch context. The push handling
 * and the token send are not part of job, so they run to their end when the service stops.
 */
class PumpFcmService : FirebaseMessagingService(), CoroutineScope {
    @Inject
    lateinit var settings: SettingsStore

    @Inject
    lateinit var pushNotifier: PushNotifier

    @Inject
    lateinit var firebaseMessagingHandler: FirebaseMessagingHandler

    /**
     * Parent job for this scope's coroutines.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate() {
        // Fails fast if the application is not a HasAndroidInjector, since injection cannot proceed without
        // it.
        val application = application as? HasAndroidInjector ?: throw RuntimeException(
            String.format(
                "%s does not implement %s",
                application.javaClass.canonicalName,
                HasAndroidInjector::class.java.canonicalName
            )
        )
        val injector = application.androidInjector()
        Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
        // Runs before super.onCreate, so the lateinit fields are set before the base service
        // starts; a failed lookup throws instead of leaving them unset.
        injector.inject(this)

        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log("Firebase push notification: ${remoteMessage.messageId} data: ${remoteMessage.data}")
        launch(NonCancellable) {
            firebaseMessagingHandler.handle(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        // AppsFlyer receives every new token, even when no muid is stored.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        val muid = settings.muid
        // With a null or blank muid the token is only passed to AppsFlyer and logged, never sent.
        if (!muid.isNullOrBlank()) {
            launch(NonCancellable) {
                refreshToken(token)
            }
        }
        Logger.log("Refreshed FCM token: $token")
    }

    private suspend fun refreshToken(token: String) {
        // Moves the send off the main thread, where launch starts it.
        withContext(Dispatchers.IO) {
            pushNotifier.sendToken(token)
        }
    }
}
