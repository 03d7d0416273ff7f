/*
 * Builds the app's shared objects lazily on first use and gives them to MainActivity and the FCM
 * service by assigning their fields in the injector. Settings, the osago deeplink and the review
 * flag all read one private SharedPreferences file, each under its own key. The controller
 * forwards intents to the two stores, and that first access creates them.
 */
package today.pump

import android.app.Application
import api.PumpApi
import api.PumpApiFactory
import android.content.Context
import android.content.SharedPreferences
import applaunch.AppLauncher
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import deeplinkstore.DeeplinkPreference
import flagstore.FlagPreference
import java.util.function.Consumer
import mainscreen.MainController
import messaging.FirebaseMessagingHandler
import notifications.PushNotifier
import screenstate.ScreenFragmentFactory
import screenstate.StateHolder
import settings.SettingsStore
import startapp.StartAppStoreFactory
import today.pump.data.fcm.PumpFcmService
import today.pump.presentation.main.MainActivity
import userprofile.UserProfileStoreFactory

/** Creates the app's objects and hands them to the activities' and services' @Inject fields. */
class PumpApplication : Application(), HasAndroidInjector {

    val preferences: SharedPreferences by lazy { getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
    val settings by lazy { SettingsStore(preferences) }
    val osagoStatusDeeplinkStore by lazy { DeeplinkPreference(preferences, KEY_OSAGO_STATUS_DEEPLINK) }
    val clientReviewStrategyResolver by lazy { FlagPreference(preferences, KEY_CLIENT_REVIEW_STRATEGY) }

    /**
     * One Cicerone per application, so the router that screens use and the navigator holder given
     * to MainActivity belong together.
     */
    private val cicerone: Cicerone<Router> by lazy { Cicerone.create() }
    val router: Router get() = cicerone.router

    /** Play's update service; a run without it may hand in the library's FakeAppUpdateManager. */
    var appUpdateManager: AppUpdateManager? = null
        get() = field ?: AppUpdateManagerFactory.create(this).also { field = it }

    /** The base URL of the backend the app calls, from R.string.backend_base_url; [api] is built with it on first use. */
    lateinit var baseUrl: String
    /**
     * Lazy so it reads baseUrl only on first access; an access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    val api: PumpApi by lazy { PumpApiFactory.create(baseUrl, settings) }

    /**
     * Each store gets its own DefaultStoreFactory and is created once, on first access.
     */
    val startAppStore by lazy { StartAppStoreFactory(DefaultStoreFactory(), api, osagoStatusDeeplinkStore).create() }
    val userProfileStore by lazy { UserProfileStoreFactory(DefaultStoreFactory(), api).create() }

    /**
     * Built eagerly with the application, but its lambdas defer the stores until an intent is
     * first accepted.
     */
    val controller = MainController(Consumer { startAppStore.accept(it) }, Consumer { userProfileStore.accept(it) })

    private val pushNotifier by lazy { PushNotifier(api) }
    private val firebaseMessagingHandler by lazy { FirebaseMessagingHandler(this) }

    private val fragmentFactory by lazy { ScreenFragmentFactory() }
    private val stateHolder by lazy { StateHolder() }

    override fun onCreate() {
        super.onCreate()
        // Runs before any activity or service is created, and the lazy api relies on this.
        baseUrl = getString(R.string.backend_base_url)
    }

    /**
     * Fills fields for the two known types by hand; any other instance passed in is left
     * untouched.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { instance ->
        when (instance) {
            is MainActivity -> {
                instance.navigatorHolder = cicerone.getNavigatorHolder()
                instance.fragmentFactory = fragmentFactory
                // A new AppLauncher for each activity injection, while the other objects are
                // shared.
                instance.appLauncher = AppLauncher(settings, router, clientReviewStrategyResolver, osagoStatusDeeplinkStore)
                // The getter creates and caches Play's manager when none was set, so the non-null
                // assertion never fails here.
                instance.appUpdateManager = appUpdateManager!!
                instance.controller = controller
                instance.stateHolder = stateHolder
            }
            is PumpFcmService -> {
                instance.settings = settings
                instance.pushNotifier = pushNotifier
                instance.firebaseMessagingHandler = firebaseMessagingHandler
            }
        }
    }

    companion object {
        const val PREFERENCES = "pump"
        const val KEY_OSAGO_STATUS_DEEPLINK = "osago_status_deeplink"
        const val KEY_CLIENT_REVIEW_STRATEGY = "client_review_strategy"
    }
}
