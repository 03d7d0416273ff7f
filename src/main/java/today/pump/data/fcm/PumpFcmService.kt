package today.pump.data.fcm

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dx.d_2
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l6.a_2
import logging.Logger
import messaging.FirebaseMessagingHandler
import notifications.PushNotifier
import settings.SettingsStore

/**
 * Coroutines launched here run on the main thread unless they switch context, and all belong to
 * job.
 */
class PumpFcmService : FirebaseMessagingService(), CoroutineScope {
    @Inject
    lateinit var settings: SettingsStore

    @Inject
    lateinit var pushNotifier: PushNotifier

    @Inject
    lateinit var firebaseMessagingHandler: FirebaseMessagingHandler

    private val job = a_2.d()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate() {
        // Fails fast if the application is not an fd.a_2, since injection cannot proceed without
        // it.
        val application = application as? fd.a_2 ?: throw RuntimeException(
            String.format(
                "%s does not implement %s",
                application.javaClass.canonicalName,
                fd.a_2::class.java.canonicalName
            )
        )
        val injector = application!!.b()
        d_2.h(injector, application.javaClass, "%s.androidInjector() returned null")
        injector.a(this)

        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any handling or token refresh still running once the service is gone.
        job.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log("Firebase push notification: ${remoteMessage.n()} data: ${remoteMessage.l()}")
        // Handling is asynchronous, so this callback returns before handle() finishes.
        launch(job) {
            firebaseMessagingHandler.handle(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        val muid = settings.muid
        // The token goes to the server only once muid is set; AppsFlyer is updated regardless.
        if (!muid.isNullOrBlank()) {
            launch(job) {
                refreshToken()
            }
        }
        Logger.log("Refreshed FCM token: $token")
    }

    private suspend fun refreshToken() {
        // Moves the network send off the main-thread default scope.
        withContext(Dispatchers.IO) {
            pushNotifier.sendToken()
        }
    }
}
