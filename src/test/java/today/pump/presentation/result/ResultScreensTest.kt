package today.pump.presentation.result

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import push.PushMessageParser
import screens.EvacuationFailureScreen
import screens.MainScreen
import screens.PumpCheckoutSuccessfulScreen
import screens.ReferralInvitesScreen
import screens.WashingCreateOrderCompleteScreen
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R
import today.pump.presentation.main.MainActivity
import today.pump.presentation.model.washing.WashingCreateOrderCompleteArgumentsModel

@RunWith(RobolectricTestRunner::class)
class ResultScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as PumpApplication
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        app.appUpdateManager = FakeAppUpdateManager(app)
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, "token").commit()
    }

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
    }

    private fun open(screen: FragmentScreen) {
        app.router.navigateTo(screen)
        ShadowLooper.idleMainLooper()
    }

    private fun top() = controller.get().supportFragmentManager.findFragmentById(R.id.main_container)!!

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(id: Int) {
        top().requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** MainScreen is the only screen left. */
    private fun assertBackHome() {
        assertEquals(MainScreen.screenKey, top().tag)
        assertEquals(0, controller.get().supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun evacuationPushOpensBookedScreenAndContinueMakesMainTheRoot() {
        launch(Intent().putExtra(PushMessageParser.KEY_TYPE, PushMessageParser.TYPE_EVACUATION_ACTIVE)
            .putExtra(PushMessageParser.KEY_EVACUATION_ID, "e1"))
        val texts = texts(top().requireView())
        assertEquals(app.getString(R.string.order_success_title), texts[0])
        assertTrue(texts[1].startsWith("Оставайтесь в точке отправления"))
        assertEquals(app.getString(R.string.action_continue), texts[2])
        click(R.id.next_button)
        assertBackHome()
    }

    @Test
    fun evacuationCancelledScreenShowsItsTextsAndContinueGoesHome() {
        launch()
        open(EvacuationFailureScreen)
        assertEquals(listOf(R.string.evacuation_order_cancelled_title, R.string.evacuation_order_cancelled_description, R.string.action_continue)
            .map(app::getString), texts(top().requireView()))
        click(R.id.next_button)
        assertBackHome()
    }

    @Test
    fun fuelOrderPlacedScreenShowsItsTextsAndContinueGoesHome() {
        launch()
        open(PumpCheckoutSuccessfulScreen)
        assertEquals(listOf(R.string.order_success_title, R.string.order_success_message, R.string.action_continue)
            .map(app::getString), texts(top().requireView()))
        click(R.id.next_button)
        assertBackHome()
    }

    @Test
    fun washBookedScreenShowsShimmerUntilInviteIsKnownThenInviteAndCloseNavigate() {
        launch()
        open(WashingCreateOrderCompleteScreen(WashingCreateOrderCompleteArgumentsModel("o1", "Wash at 12:00")))
        val view = top().requireView()
        assertTrue(texts(view).containsAll(listOf("Wash at 12:00", app.getString(R.string.washing_promo_rules))))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.invite_friend_button_shimmer).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.invite_friend_button).visibility)
        click(R.id.invite_friend_button)
        assertEquals(ReferralInvitesScreen.screenKey, top().tag)
        app.router.exit()
        ShadowLooper.idleMainLooper()
        click(R.id.close_button)
        assertBackHome()
    }

    @Test
    fun backgroundVideoPausesOnStopPlaysOnStartAndIsReleasedOnDestroy() {
        launch()
        open(PumpCheckoutSuccessfulScreen)
        val player = top().requireView().findViewById<PlayerView>(R.id.bg_animation_view).player!!
        assertTrue(player.playWhenReady)
        controller.pause().stop()
        assertFalse(player.playWhenReady)
        controller.start().resume()
        assertTrue(player.playWhenReady)
        // A released player has ended its playback thread.
        val playback = (player as ExoPlayer).playbackLooper.thread
        controller.pause().stop().destroy()
        playback.join(5000)
        assertFalse(playback.isAlive)
    }
}
