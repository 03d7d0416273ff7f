/*
 * Runs MainActivity under Robolectric against a local HTTP backend started for each test, then
 * checks what the app-wide startAppStore and userProfileStore hold after lifecycle events. The
 * call order matters. setUp points the application's baseUrl at the server before any activity
 * exists. signIn must store the token before launch, because resuming the activity starts both
 * loads. Each test shapes the responses by editing the backend's users and cards maps before
 * launching. The loads finish off the main thread and report through the main looper, so
 * awaitStores has to keep idling that looper before any state is read.
 */
package today.pump.presentation.main

import android.content.Intent
import backend.PumpBackendStub
import backend.PumpBackendStub.Companion.DEMO_TOKEN
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.io.IOException
import java.math.BigDecimal
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.domain.model.MeStatus

/** MainActivity's resume and stop drive the start-app and profile stores against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainStoresTest {

    /**
     * A getter rather than a stored value, so every use reads the application Robolectric
     * currently holds.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PumpApplication
    private val backend = PumpBackendStub()

    @Before
    fun setUp() {
        app.appUpdateManager = FakeAppUpdateManager(app)
        // start() returns the server with its base URL, and it must be set here so the stores'
        // calls reach this server rather than any other address.
        app.baseUrl = backend.start().baseUrl
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * commit() writes synchronously, so the token is already in preferences when the activity
     * reads it on resume.
     */
    private fun signIn(token: String) = app.preferences.edit().putString(SettingsStore.KEY_TOKEN, token).commit()

    /**
     * setup() drives create, start and resume, and the resume is what starts both store loads.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()

    /** Runs the main looper until both stores are done loading. */
    private fun awaitStores() {
        // With a 5000 ms deadline and 20 ms sleeps, the loop idles the looper at most about 250
        // times. The final assertFalse fails the test if loading is still going at that point,
        // instead of letting it hang.
        val deadline = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        } while ((app.startAppStore.state.isLoading || app.userProfileStore.state.isLoading) && System.currentTimeMillis() < deadline)
        assertFalse(app.startAppStore.state.isLoading || app.userProfileStore.state.isLoading)
    }

    @Test
    fun resumeLoadsStartAppDataAndProfileComputedByTheBackend() {
        signIn(DEMO_TOKEN)
        // With zero unread notifications, hasUnreadNotifications is expected to be false. Removing
        // the card of user u1 is what makes the status NO_CARD.
        backend.users[DEMO_TOKEN] = backend.users[DEMO_TOKEN]!!.copy(unreadNotifications = 0)
        backend.cards.remove("u1")
        launch()
        awaitStores()

        val startApp = app.startAppStore.state
        assertEquals(MeStatus.NO_CARD, startApp.userStatus)
        assertEquals(false, startApp.startApp!!.hasUnreadNotifications)
        // The deep link is stored as the base URL followed by the path, so this only matches if
        // baseUrl already ends with a slash.
        assertEquals("${backend.baseUrl}osago/status?user=u1", app.preferences.getString(PumpApplication.KEY_OSAGO_STATUS_DEEPLINK, null))
        val profile = app.userProfileStore.state.profile!!
        assertEquals(listOf("u1", "Anna", "Petrova"), listOf(profile.userId, profile.firstName, profile.lastName))
        assertEquals(BigDecimal("150"), profile.actualBonusPoints)
        // The Elvis chain is null only when both stores report no error.
        assertNull(startApp.error ?: app.userProfileStore.state.error)
    }

    @Test
    fun stopCancelsTheStartAppLoadAndTheNextResumeLoadsAgain() {
        signIn(DEMO_TOKEN)
        // For a base URL ending in ":8080/", substringAfterLast gives "8080/", trimEnd drops the
        // slash, and toInt gives 8080.
        val port = backend.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        // The backend is stopped first so the port is free for the socket below to bind.
        backend.stop()
        // A server that takes connections and never answers keeps both loads running.
        val silent = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        val controller = launch()
        // The start-app load has begun and cannot finish, because the socket accepts connections
        // but never replies.
        assertTrue(app.startAppStore.state.isLoading)

        // Stopping the activity cancels the start-app load, so isLoading drops at once without any
        // looper idling.
        controller.pause().stop()
        assertFalse(app.startAppStore.state.isLoading)
        // Closing the socket breaks the profile call's open connection, and that is the
        // IOException checked below.
        silent.close()
        awaitStores()
        // The profile load, still running, failed when the server went; the cancelled one reports nothing.
        assertTrue(app.userProfileStore.state.error is IOException)
        assertNull(app.startAppStore.state.error ?: app.startAppStore.state.startApp)

        // A user without an email is expected to come back as NO_EMAIL. The backend restarts on
        // the same port because app.baseUrl still points there.
        backend.users[DEMO_TOKEN] = backend.users[DEMO_TOKEN]!!.copy(email = null)
        backend.start(port)
        // The resume starts both loads again against the restarted backend.
        controller.start().resume()
        awaitStores()
        assertEquals(MeStatus.NO_EMAIL, app.startAppStore.state.userStatus)
        assertNotNull(app.userProfileStore.state.profile)
    }

    @Test
    fun failedCallsEndInErrorStatesAndTheAppKeepsRunning() {
        // The backend does not know this token, so both calls are expected to fail with HTTP 401.
        signIn("unknown")
        val controller = launch()
        awaitStores()
        assertEquals(401, (app.startAppStore.state.error as HttpException).code())
        assertEquals(401, (app.userProfileStore.state.error as HttpException).code())
        // The activity is not finishing, which shows the errors were held as store state and did
        // not close the screen.
        assertFalse(controller.get().isFinishing)
    }
}
