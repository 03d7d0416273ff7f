/*
 * Launches MainActivity under Robolectric with a FakeAppUpdateManager and a local backend. It
 * checks the start routing, push intent handling, the in-app update flow, the error dialog and
 * back handling. A push launch is simulated by putting the push type and payload into the activity
 * intent as extras. The stack helper lists screen keys bottom first by popping the back stack,
 * which consumes it, so it is the last read in each check. Sign-in state is the token stored in
 * preferences before launch.
 */
package today.pump.presentation.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import backend.PumpBackendStub
import backend.PumpBackendStub.Companion.DEMO_TOKEN
import base.BackPressHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import push.PushMessageParser
import screens.ARG_ARGUMENTS
import screens.ARG_DEEPLINK
import screens.ARG_ORDER_ID
import screens.ARG_TAB
import screens.AuthScreen
import screens.EvacuationCheckoutSuccessfulScreen
import screens.MainScreen
import screens.NotificationCenterScreen
import screens.OsagoScreen
import screens.PromoCodesScreen
import screens.ReferralInvitesScreen
import screens.RefuellerRatingScreen
import screens.SubscriptionsScreen
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R
import today.pump.presentation.model.evacuation.EvacuationCheckoutSuccessfulArgumentsModel

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as PumpApplication
    /**
     * Set in setUp and kept, so tests can drive the update flow's user and download steps.
     */
    private lateinit var updates: FakeAppUpdateManager
    private val backend = PumpBackendStub()

    @Before
    fun setUp() {
        updates = FakeAppUpdateManager(app)
        app.appUpdateManager = updates
        app.baseUrl = backend.start().baseUrl
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Passing null removes the token, since SharedPreferences treats a null string as a removal.
     */
    private fun signIn(token: String? = DEMO_TOKEN) =
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, token).commit()

    /**
     * Builds an activity intent carrying the push type and each payload pair as string extras.
     */
    private fun push(type: String, vararg extras: Pair<String, String>) =
        Intent(app, MainActivity::class.java).putExtra(PushMessageParser.KEY_TYPE, type)
            .apply { extras.forEach { putExtra(it.first, it.second) } }

    /**
     * setClass points even the ACTION_MAIN intent at MainActivity. setup runs the activity to
     * resumed, and the idle afterwards runs its posted navigation.
     */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
            .also { ShadowLooper.idleMainLooper() }

    /** The screen keys of the fragments in main_container, bottom first; pops them to read them. */
    private fun stack(activity: MainActivity): List<String?> {
        val fm = activity.supportFragmentManager
        // Starts from the top tag, and each successful pop puts the newly exposed tag in front.
        // With Main under Promo, the list goes from [Promo] to [Main, Promo].
        val keys = mutableListOf(top(activity)?.tag)
        while (fm.popBackStackImmediate()) keys.add(0, top(activity)?.tag)
        return keys
    }

    private fun top(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    /**
     * Collects the text of every TextView under the view, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedOutLaunchOpensAuthAndSignedInOpensMain() {
        assertEquals(AuthScreen(0).screenKey, top(launch().get())?.tag)
        // Auth opens on tab 0.
        assertEquals(0, top(launch().get())!!.requireArguments().getInt(ARG_TAB))
        // A blank token counts as signed out, even for a push launch.
        signIn("  ")
        assertEquals(AuthScreen(0).screenKey, top(launch(push(PushMessageParser.TYPE_PROMO_CODES)).get())?.tag)
        signIn()
        // Signed in with a plain launch, MainScreen is the only entry.
        assertEquals(listOf(MainScreen.screenKey), stack(launch().get()))
    }

    @Test
    fun pushLaunchBuildsEachStrategysChain() {
        signIn()
        fun chain(intent: Intent) = stack(launch(intent).get())
        assertEquals(listOf(MainScreen.screenKey, RefuellerRatingScreen("7").screenKey),
            chain(push(PushMessageParser.TYPE_REFUELLER_RATING, PushMessageParser.KEY_ORDER_ID to "7")))
        assertEquals(listOf(MainScreen.screenKey, SubscriptionsScreen.screenKey), chain(push(PushMessageParser.TYPE_SUBSCRIPTIONS)))
        // The night pump push opens nothing above MainScreen.
        assertEquals(listOf(MainScreen.screenKey), chain(push(PushMessageParser.TYPE_PUMP_NIGHT)))
        assertEquals(listOf(MainScreen.screenKey, PromoCodesScreen.screenKey), chain(push(PushMessageParser.TYPE_PROMO_CODES)))
        assertEquals(listOf(MainScreen.screenKey, ReferralInvitesScreen.screenKey), chain(push(PushMessageParser.TYPE_REFERRAL_INVITES)))
        assertEquals(listOf(MainScreen.screenKey, NotificationCenterScreen(0).screenKey), chain(push(PushMessageParser.TYPE_NOTIFICATIONS)))
        // Without its payload a push is not understood, and the launch opens MainScreen alone.
        assertEquals(listOf(MainScreen.screenKey), chain(push(PushMessageParser.TYPE_REFUELLER_RATING)))
        assertEquals(listOf(MainScreen.screenKey), chain(push("unknown")))

        val rating = top(launch(push(PushMessageParser.TYPE_REFUELLER_RATING, PushMessageParser.KEY_ORDER_ID to "7")).get())!!
        assertEquals("7", rating.requireArguments().getString(ARG_ORDER_ID))
        val promoActions = launch(push(PushMessageParser.TYPE_PROMO_ACTIONS)).get()
        // The promo-actions push opens its screen with tab argument 1.
        assertEquals(1, top(promoActions)!!.requireArguments().getInt(ARG_TAB))
        val evacuation = launch(push(PushMessageParser.TYPE_EVACUATION_ACTIVE, PushMessageParser.KEY_EVACUATION_ID to "e1")).get()
        assertEquals(EvacuationCheckoutSuccessfulArgumentsModel("e1"),
            top(evacuation)!!.requireArguments().getParcelable<EvacuationCheckoutSuccessfulArgumentsModel>(ARG_ARGUMENTS))
    }

    @Test
    fun osagoOpensOnlyWithTheBackendsDeeplinkAndSocialLinkOpensTheBrowser() {
        signIn()
        // With no deeplink stored yet, the osago push opens MainScreen alone.
        assertEquals(listOf(MainScreen.screenKey), stack(launch(push(PushMessageParser.TYPE_OSAGO)).get()))
        // Runs the main looper until the start-app answer, which carries the deeplink, is in.
        val deadline = System.currentTimeMillis() + 5000
        while (app.startAppStore.state.isLoading && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        val osago = launch(push(PushMessageParser.TYPE_OSAGO)).get()
        // The deeplink comes from the backend's start-app answer: its base URL plus the osago
        // status path for user u1.
        assertEquals("${backend.baseUrl}osago/status?user=u1", top(osago)!!.requireArguments().getString(ARG_DEEPLINK))
        // The expected key is built with the deeplink "x", so the screen key does not depend on
        // the deeplink.
        assertEquals(listOf(MainScreen.screenKey, OsagoScreen("x").screenKey), stack(osago))

        val social = launch(push(PushMessageParser.TYPE_SOCIAL_LINK, PushMessageParser.KEY_SOCIAL_LINK to "https://example.org/pump")).get()
        // The social-link push starts an ACTION_VIEW intent for the link and adds no screen.
        val started = shadowOf(social).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/pump", started.dataString)
        assertEquals(listOf(MainScreen.screenKey), stack(social))
    }

    @Test
    fun clientReviewFlagOpensNotificationCenterForAnyPush() {
        signIn()
        // With this flag set, any push type opens the notification center instead of its own
        // screen.
        app.preferences.edit().putBoolean(PumpApplication.KEY_CLIENT_REVIEW_STRATEGY, true).commit()
        assertEquals(listOf(MainScreen.screenKey, NotificationCenterScreen(0).screenKey),
            stack(launch(push(PushMessageParser.TYPE_SUBSCRIPTIONS)).get()))
        // A launch without a push still opens MainScreen alone.
        assertEquals(listOf(MainScreen.screenKey), stack(launch().get()))
        val running = launch()
        // The flag applies to a push delivered to a running activity as well.
        running.newIntent(push(PushMessageParser.TYPE_PROMO_CODES))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(MainScreen.screenKey, NotificationCenterScreen(0).screenKey), stack(running.get()))
    }

    @Test
    fun newIntentPushesTheScreenOnlyWhenSignedIn() {
        signIn()
        val activity = launch()
        activity.newIntent(push(PushMessageParser.TYPE_EVACUATION_ACTIVE, PushMessageParser.KEY_EVACUATION_ID to "e2"))
        ShadowLooper.idleMainLooper()
        // A new intent on a signed-in activity pushes the screen on top of the existing
        // MainScreen.
        assertEquals(listOf(MainScreen.screenKey, EvacuationCheckoutSuccessfulScreen(EvacuationCheckoutSuccessfulArgumentsModel("e2")).screenKey), stack(activity.get()))

        signIn(null)
        val signedOut = launch()
        signedOut.newIntent(push(PushMessageParser.TYPE_SOCIAL_LINK, PushMessageParser.KEY_SOCIAL_LINK to "https://example.org/a"))
        signedOut.newIntent(push(PushMessageParser.TYPE_SUBSCRIPTIONS))
        ShadowLooper.idleMainLooper()
        // Neither push added a screen, because the user is signed out.
        assertEquals(listOf(AuthScreen(0).screenKey), stack(signedOut.get()))
        // The new-intent task still runs for a signed-out user.
        assertEquals("https://example.org/a", shadowOf(signedOut.get()).nextStartedActivity.dataString)
    }

    @Test
    fun downloadedUpdateShowsInstallSnackbarAndFailedResultShowsFailure() {
        signIn()
        // An update to version code 2 of flexible type is made available before launch.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val controller = launch()
        val activity = controller.get()
        val root = activity.window.decorView
        // An available update starts the flexible flow.
        assertTrue(updates.isConfirmationDialogVisible)
        // These steps play the user's consent and a finished download on the update manager.
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        ShadowLooper.idleMainLooper()
        // The downloaded message is shown in a snackbar under the decor view.
        assertTrue(texts(root).contains(app.getString(R.string.update_downloaded)))
        // After a pause and resume, the shown snackbar carries the install action read next.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        val install = root.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(app.getString(R.string.update_install), install.text.toString())
        install.performClick()
        ShadowLooper.idleMainLooper()
        // Tapping install brings up the fake manager's install splash.
        assertTrue(updates.isInstallSplashScreenVisible)

        val failed = app.getString(R.string.update_failed)
        val other = launch().get()
        // Request code 201 with RESULT_CANCELED or RESULT_OK, and code 202 with any result, show
        // no failure message.
        shadowOf(other).callOnActivityResult(201, Activity.RESULT_CANCELED, null)
        shadowOf(other).callOnActivityResult(201, Activity.RESULT_OK, null)
        shadowOf(other).callOnActivityResult(202, Activity.RESULT_FIRST_USER, null)
        ShadowLooper.idleMainLooper()
        assertFalse(texts(other.window.decorView).contains(failed))
        // Only request code 201 with RESULT_FIRST_USER shows the update failure text.
        shadowOf(other).callOnActivityResult(201, Activity.RESULT_FIRST_USER, null)
        ShadowLooper.idleMainLooper()
        assertTrue(texts(other.window.decorView).contains(failed))
    }

    @Test
    fun errorDialogShowsGenericOrGivenTextAndOkDismisses() {
        val activity = launch().get()
        // With no message given, the dialog shows the generic something-went-wrong text.
        activity.showErrorDialog(null, null)
        var dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.view).contains(app.getString(R.string.msg_something_went_wrong)))
        // The positive button dismisses the dialog.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertFalse(dialog.isShowing)

        // A given message replaces the generic text.
        activity.showErrorDialog(null, "Card declined")
        dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.view).contains("Card declined"))
    }

    /**
     * A fragment whose back handling counts its calls and returns whatever handles is set to.
     */
    class HandlingFragment : Fragment(), BackPressHandler {
        var handled = 0
        var handles = true
        /**
         * handled grows on every call, even when false is returned. The return value decides
         * whether back stops here.
         */
        override fun handleBackPress() = handles.also { handled++ }
    }

    /**
     * Its screen key is the fragment's tag in main_container, which the back test compares
     * against.
     */
    object HandlingScreen : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = HandlingFragment()
    }

    @Test
    fun backPressGoesToAHandlingFragmentFirst() {
        signIn()
        val activity = launch().get()
        app.router.navigateTo(HandlingScreen)
        ShadowLooper.idleMainLooper()
        val fragment = top(activity) as HandlingFragment
        // The first back is consumed by the fragment, so it stays on top.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(1, fragment.handled)
        assertEquals(HandlingScreen.screenKey, top(activity)?.tag)
        fragment.handles = false
        // Once the handler returns false, back pops the fragment and leaves MainScreen alone.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(MainScreen.screenKey), stack(activity))
    }
}
