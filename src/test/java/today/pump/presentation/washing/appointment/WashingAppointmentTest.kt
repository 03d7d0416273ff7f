/*
 * Robolectric tests of the washing appointment screen, run inside the real MainActivity against a
 * local PumpBackendStub. Each test signs in by writing DEMO_TOKEN before the activity is built. It
 * opens the screen through the app's router and idles the main looper after every navigation or
 * click, so fragment transactions and state updates finish before the asserts. Option rows are
 * read from the RecyclerView's view holders, and navigation results from the top fragment's tag
 * and arguments.
 */
package today.pump.presentation.washing.appointment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.PumpBackendStub
import backend.PumpBackendStub.Companion.DEMO_TOKEN
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.math.BigDecimal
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import screens.ARG_ARGUMENTS
import screens.MainScreen
import screens.WashingAppointmentScreen
import screens.WashingCheckoutScreen
import settings.SettingsStore
import today.pump.PumpApplication
import today.pump.R
import today.pump.domain.model.wash.WashModel
import today.pump.domain.model.wash.WashOptionsModel
import today.pump.presentation.main.MainActivity
import today.pump.presentation.model.washing.WashingAppointmentArgumentsModel
import today.pump.presentation.model.washing.WashingCheckoutArgumentsModel

@RunWith(RobolectricTestRunner::class)
class WashingAppointmentTest {

    /**
     * Declared as a getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PumpApplication
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Started in setUp and stopped in tearDown. Its baseUrl reaches the app before MainActivity is
     * built.
     */
    private val backend = PumpBackendStub()

    /**
     * Express has descriptions and Basic has null, so the tests cover the descriptions line both
     * shown and hidden. Basic's price keeps two decimals.
     */
    private val express = WashOptionsModel("o1", "Express", BigDecimal("350"), listOf("Body wash", "Drying"), 20)
    private val basic = WashOptionsModel("o2", "Basic", BigDecimal("200.50"), null, 15)
    /**
     * Only the options vary between tests. The car id "car1" and wash id "w1" must reappear in the
     * checkout arguments.
     */
    private fun args(options: List<WashOptionsModel>?) =
        WashingAppointmentArgumentsModel("car1", WashModel("w1", 55.7, 37.6, "Lenina 1", null, null, null, options))

    @Before
    fun setUp() {
        // The fake update manager keeps the app's update check off Play services.
        app.appUpdateManager = FakeAppUpdateManager(app)
        app.baseUrl = backend.start().baseUrl
        // commit writes the token synchronously, before the activity is set up.
        app.preferences.edit().putString(SettingsStore.KEY_TOKEN, DEMO_TOKEN).commit()
        // setup takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(args: WashingAppointmentArgumentsModel): View {
        app.router.navigateTo(WashingAppointmentScreen(args))
        ShadowLooper.idleMainLooper()
        // Returns the view of whichever fragment is on top of main_container once the navigation
        // has run.
        return top().requireView()
    }

    private fun top() = controller.get().supportFragmentManager.findFragmentById(R.id.main_container)!!

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !! fails
     * the test at once if a row is missing.
     */
    private fun View.option(position: Int) = findViewById<RecyclerView>(R.id.option_list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun click(view: View) {
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun optionsAreListedAndAWashWithoutOptionsShowsTheRetryView() {
        // A price shows as its plain digits followed by " ₽", so 350 becomes "350 ₽".
        val screen = open(args(listOf(express, basic)))
        assertEquals(listOf("Express", "Basic"), (0..1).map { screen.option(it).text(R.id.wash_option_title) })
        assertEquals("350 ₽", screen.option(0).text(R.id.wash_option_price))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.content_container).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.retry_empty_view).visibility)

        // An empty list hides the content and shows the retry view. The second open puts a new
        // screen on top of the first.
        val empty = open(args(emptyList()))
        assertEquals(View.GONE, empty.findViewById<View>(R.id.content_container).visibility)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.retry_empty_view).visibility)
    }

    @Test
    fun selectingAnOptionMarksItShowsItsDetailsAndArmsNext() {
        val screen = open(args(listOf(express, basic)))
        // Nothing chosen yet: next does nothing.
        click(screen.findViewById(R.id.next_button))
        // The same view still on top means no navigation happened.
        assertEquals(screen, top().requireView())

        // Selecting a row marks only that row. The detail block shows its title and price, and its
        // descriptions joined by line breaks.
        click(screen.option(0))
        assertTrue(screen.option(0).isSelected)
        assertFalse(screen.option(1).isSelected)
        assertEquals("Express", screen.text(R.id.option_title))
        assertEquals("350 ₽", screen.text(R.id.option_price))
        assertEquals("Body wash\nDrying", screen.text(R.id.option_descriptions))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.option_descriptions).visibility)

        // Selecting Basic unmarks Express, and Basic's null descriptions hide the descriptions
        // view.
        click(screen.option(1))
        assertFalse(screen.option(0).isSelected)
        assertEquals("200.50 ₽", screen.text(R.id.option_price))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.option_descriptions).visibility)
    }

    @Test
    fun nextOpensTheWashCheckoutAndBackLeavesTheScreen() {
        val screen = open(args(listOf(express, basic)))
        click(screen.option(0))
        click(screen.findViewById(R.id.next_button))
        // The checkout gets the car and wash ids and the chosen option with isSelected set.
        // Data-class equality compares every field, so any other flag would fail the check.
        val checkout = WashingCheckoutArgumentsModel("car1", "w1", listOf(express.copy(isSelected = true)))
        // Comparing the top fragment's tag with screenKey identifies the screen without depending
        // on its fragment class.
        assertEquals(WashingCheckoutScreen(checkout).screenKey, top().tag)
        assertEquals(checkout, top().requireArguments().getParcelable<WashingCheckoutArgumentsModel>(ARG_ARGUMENTS))

        // exit returns from checkout to the appointment screen. Its toolbar back button is then
        // found by content description and clicked.
        app.router.exit()
        ShadowLooper.idleMainLooper()
        val toolbar = top().requireView().findViewById<Toolbar>(R.id.toolbar)
        val back = ArrayList<View>().also { toolbar.findViewsWithText(it, app.getString(R.string.washing_appointment_back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        click(back.single())
        // That click leaves the appointment screen altogether and lands on MainScreen.
        assertEquals(MainScreen.screenKey, top().tag)
    }
}
