/*
 * Drives the push-messaging service under Robolectric against a local backend. A received message
 * must become a notification whose tap opens the matching screen in MainActivity. Malformed
 * messages must be logged as UnhandledPushException and not shown. A new token must reach the
 * backend only once a muid is stored. Each test writes a sign-in token before creating the
 * service, and runs the service's posted work by idling the main looper. The last two tests
 * destroy the service right after a callback, to show that the work it started outlives it.
 */
package today.pump.data.fcm

import android.app.NotificationManager
import androidx.fragment.app.Fragment
import backend.PumpBackendStub
import backend.PumpBackendStub.Companion.DEMO_TOKEN
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import push.PushMessageParser.KEY_EVACUATION_ID
import push.PushMessageParser.KEY_ORDER_ID
import push.PushMessageParser.KEY_TYPE
import push.PushMessageParser.TYPE_EVACUATION_ACTIVE
import push.PushMessageParser.TYPE_PROMO_CODES
import push.PushMessageParser.TYPE_REFUELLER_RATING
import screens.ARG_ARGUMENTS
import screens.ARG_ORDER_ID
import screens.PromoCodesScreen
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R
import today.pump.domain.error.UnhandledPushException
import today.pump.presentation.main.MainActivity
import today.pump.presentation.model.evacuation.EvacuationCheckoutSuccessfulArgumentsModel

/** The service as Android builds and creates it, its callbacks called as Firebase would. */
@RunWith(RobolectricTestRunner::class)
class PumpFcmServiceTest {

    /**
     * A getter, so each access reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PumpApplication
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    /**
     * Started in setUp, with its base URL handed to the app so the service's network calls reach
     * it. Stopped in tearDown.
     */
    private val backend = PumpBackendStub()
    /**
     * Gives each built message a distinct id: "m0", "m1", and so on.
     */
    private var pushes = 0

    @Before
    fun setUp() {
        app.appUpdateManager = FakeAppUpdateManager(app)
        app.baseUrl = backend.start().baseUrl
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, DEMO_TOKEN).commit()
    }

    @After
    fun tearDown() = backend.stop()

    private fun service() = Robolectric.buildService(PumpFcmService::class.java).create()

    /**
     * Builds a data-only message from key and value pairs. The sender string only has to be well
     * formed.
     */
    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m${pushes++}").setData(mapOf(*data)).build()

    private fun setMuid() = app.preferences.edit().putString(SettingsStore.KEY_MUID, "muid").commit()

    @Test
    fun aKnownPushShowsANotificationWhoseTapOpensItsScreen() {
        val service = service().get()
        fun tap(vararg data: Pair<String, String>): Fragment {
            // Clearing earlier notifications lets single() find this push's notification. Without
            // it, the second tap would see two and fail.
            notificationManager.cancelAll()
            service.onMessageReceived(push(*data))
            ShadowLooper.idleMainLooper()
            // Sending the content intent records the activity start on the application shadow.
            // That exact intent is then used to build MainActivity.
            shadowOf(notificationManager).allNotifications.single().contentIntent.send()
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper()
            // The routed screen lives in main_container, so the fragment there is what the tap
            // opened.
            return activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
        }

        assertEquals("42", tap(KEY_TYPE to TYPE_REFUELLER_RATING, KEY_ORDER_ID to "42").requireArguments().getString(ARG_ORDER_ID))
        assertEquals(PromoCodesScreen.screenKey, tap(KEY_TYPE to TYPE_PROMO_CODES, "title" to "Promo").tag)
        // Reads the notification left by the promo tap just above. The "title" data becomes its
        // title.
        assertEquals("Promo", shadowOf(shadowOf(notificationManager).allNotifications.single()).contentTitle)
        assertEquals(
            EvacuationCheckoutSuccessfulArgumentsModel("e1"),
            tap(KEY_TYPE to TYPE_EVACUATION_ACTIVE, KEY_EVACUATION_ID to "e1").requireArguments()
                .getParcelable<EvacuationCheckoutSuccessfulArgumentsModel>(ARG_ARGUMENTS)
        )
    }

    @Test
    fun aPushOfUnknownTypeOrWithoutItsPayloadIsReportedNotShown() {
        val service = service().get()
        // Three malformed cases follow: an unknown type, a known type without its order id, and no
        // type at all.
        service.onMessageReceived(push(KEY_TYPE to "unknown"))
        service.onMessageReceived(push(KEY_TYPE to TYPE_REFUELLER_RATING))
        service.onMessageReceived(push("title" to "no type"))
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
        // Each malformed message logs one UnhandledPushException under the logger tag, so there
        // are 3 in total and no notification.
        assertEquals(3, ShadowLog.getLogsForTag(Logger.TAG).count { it.throwable is UnhandledPushException })
    }

    @Test
    fun aPushStillShowsWhenTheServiceStopsRightAfterIt() {
        val controller = service()
        controller.get().onMessageReceived(push(KEY_TYPE to TYPE_PROMO_CODES))
        // Destroying before the looper is idled means the notification is posted after the service
        // is gone.
        controller.destroy()
        ShadowLooper.idleMainLooper()
        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
    }

    @Test
    fun aNewTokenReachesTheBackendOnlyWithMuidSet() {
        val service = service().get()
        service.onNewToken("t1")
        ShadowLooper.idleMainLooper()
        // The pause gives any background send time to happen. The empty map then shows that no
        // token went out without a muid.
        Thread.sleep(200)
        assertTrue(backend.pushTokens.isEmpty())

        setMuid()
        // The send goes on when the service stops right after the callback.
        service().apply { get().onNewToken("t2") }.destroy()
        // Polls for up to five seconds, idling the looper between short sleeps, because the send
        // finishes on another thread.
        val deadline = System.currentTimeMillis() + 5000
        while (backend.pushTokens.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Only t2 is recorded, under the user id "u1". The earlier t1 was not sent later when the
        // muid appeared.
        assertEquals(mapOf("u1" to "t2"), backend.pushTokens)
    }
}
