/*
 * Hosts the app's single fragment container and picks the first screen from the login state and
 * the push payload of the launching intent. onCreate sets edge-to-edge window flags and builds the
 * root navigation chain only on a fresh start. It then attaches insets handling to the container.
 * onNewIntent routes a later push by pushing screens onto the existing stack, then launches
 * NewIntentTask. onResume notifies the controller and starts the in-app update check, whose
 * results come back as snackbars. showErrorDialog opens a modal dialog bound to this activity's
 * lifecycle.
 */
package today.pump.presentation.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import applaunch.AppLauncher
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import base.BackPressHandler
import base.BaseActivity
import clicks.SnackbarActionDispatcher
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import kotlinx.coroutines.launch
import mainscreen.ContainerInsetsHandler
import mainscreen.InstallStateListener
import mainscreen.MainController
import mainscreen.NewIntentTask
import com.github.terrakok.cicerone.androidx.AppNavigator
import push.PushMessageParser
import androidx.core.content.res.ResourcesCompat
import screens.AuthScreen
import screens.EvacuationCheckoutSuccessfulScreen
import screens.MainScreen
import screens.NotificationCenterScreen
import screens.OsagoScreen
import screens.PromoCodesScreen
import screens.ReferralInvitesScreen
import screens.RefuellerRatingScreen
import screens.SubscriptionsScreen
import screenstate.ScreenFragmentFactory
import screenstate.StateHolder
import startapp.StartAppContract
import today.pump.R
import today.pump.data.models.push.MessageHandleStrategy
import today.pump.presentation.model.evacuation.EvacuationCheckoutSuccessfulArgumentsModel
import userprofile.UserProfileContract
import viewutil.ViewUtils
import javax.inject.Inject

class MainActivity : BaseActivity() {

    @Inject
    lateinit var fragmentFactory: ScreenFragmentFactory

    @Inject
    lateinit var appLauncher: AppLauncher

    @Inject
    lateinit var appUpdateManager: AppUpdateManager
    @Inject
    lateinit var controller: MainController

    @Inject
    lateinit var stateHolder: StateHolder

    private lateinit var binding: ActivityMainBinding

    private var dialog: MaterialDialog? = null

    /**
     * Registered with appUpdateManager on each resume, and unregistered once the update-downloaded
     * snackbar is shown.
     */
    private val updateListener = InstallStateListener(this)

    /**
     * Places screens in main_container and gives every transaction the same slide animations for
     * enter, exit, pop-enter and pop-exit, whatever the current and next fragments are.
     */
    private val navigator =  object :
        AppNavigator(this, R.id.main_container, supportFragmentManager
    ) {
        override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: androidx.fragment.app.FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }

    override fun getNavigator() = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and the cast below assumes the layout root is a FrameLayout;
        // any other root type throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
                ?: throw NullPointerException("rootView")
        val layout = view as FrameLayout
        binding = ActivityMainBinding(layout, 7, layout)
        setContentView(binding.root)

        // в фон статусбар
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // statusBarColor only takes effect when system bar backgrounds are drawn and translucent
        // status is off, so both flags are set this way before the color is assigned.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // в фон навигационный бар
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // тёмные иконки на прозрачном статусбаре
        val decorView = window.decorView
        // OR keeps the flags already set on the decor view and adds the light status bar flag,
        // which gives dark icons.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT

        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        // Each direct ViewGroup child of the content view is padded by the system bars and clips
        // its children to that padding.
        for (i in 0 until contentView.childCount) {
            val child = contentView.getChildAt(i)
            if (child is ViewGroup) {
                child.fitsSystemWindows = true
                child.clipToPadding = true
            }
        }


        // Only on a fresh launch; after recreation the restored fragment stack is kept and the
        // push is not routed a second time.
        if (savedInstanceState == null) {
            val strategy = PushMessageParser.parseStrategy(intent)

            if (strategy is MessageHandleStrategy.SocialLink) {
                // The link opens in another app on top of the screen chosen below, and since the
                // when has no SocialLink branch, that screen is MainScreen.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(strategy.socialLink)))
            }

            val launcher = appLauncher
            // A null, empty or whitespace-only token counts as logged out and sends the user to
            // AuthScreen(0), whatever push came in.
            val isAuth = launcher.authStore.getToken().isNullOrBlank().not()
            val flow = launcher.flow

            if (isAuth.not()) {
                flow.newRootScreen(AuthScreen(0))
            } else if (strategy != null && launcher.clientReviewStrategyResolver.let { store ->
                store.preferences.getBoolean(store.key, false)
            }) {
                // When any strategy is present and the boolean stored under the
                // clientReviewStrategyResolver key is true, every push type opens
                // NotificationCenterScreen(0) instead of its own screen.
                flow.newRootChain(MainScreen, NotificationCenterScreen(0))
            } else {
                // Each branch makes MainScreen the root and stacks its target on top, so back
                // returns to main; for example RefuellerRating with orderId 42 gives the chain
                // MainScreen, RefuellerRatingScreen(42).
                when (strategy) {
                    null -> {
                        flow.newRootScreen(MainScreen)
                    }
                    is MessageHandleStrategy.RefuellerRating -> {
                        flow.newRootChain(MainScreen, RefuellerRatingScreen(strategy.orderId))
                    }
                    is MessageHandleStrategy.Subscriptions -> {
                        flow.newRootChain(MainScreen, SubscriptionsScreen)
                    }
                    is MessageHandleStrategy.PumpNight -> {
                        // The chain holds only MainScreen, so this push opens no extra screen.
                        flow.newRootChain(MainScreen)
                    }
                    is MessageHandleStrategy.PromoCodes -> {
                        flow.newRootChain(MainScreen, PromoCodesScreen)
                    }
                    is MessageHandleStrategy.Notifications -> {
                        flow.newRootChain(MainScreen, NotificationCenterScreen(0))
                    }
                    is MessageHandleStrategy.ReferralInvites -> {
                        flow.newRootChain(MainScreen, ReferralInvitesScreen)
                    }
                    is MessageHandleStrategy.PromoActions -> {
                        // Differs from the Notifications branch only in passing 1 instead of 0.
                        flow.newRootChain(MainScreen, NotificationCenterScreen(1))
                    }
                    is MessageHandleStrategy.EvacuationActive -> {
                        flow.newRootChain(MainScreen, EvacuationCheckoutSuccessfulScreen(EvacuationCheckoutSuccessfulArgumentsModel(strategy.evacuationId)))
                    }
                    is MessageHandleStrategy.Osago -> {
                        // OsagoScreen opens only when a deeplink string is stored under the
                        // store's key; with no stored value only MainScreen is shown.
                        launcher.osagoStatusDeeplinkStore.let { store ->
                            store.preferences.getString(store.key, null)
                        }?.let { osagoStatusDeeplink ->
                            flow.newRootChain(
                                MainScreen,
                                OsagoScreen(osagoStatusDeeplink)
                            )
                        } ?: flow.newRootScreen(MainScreen)
                    }
                    else -> flow.newRootScreen(MainScreen)
                }
            }
        }


        // Sits outside the fresh-launch check, so the container gets its insets handling after
        // recreation as well.
        ViewUtils.doOnApplyInsets(binding.mainContainer, ContainerInsetsHandler)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see this push and not the one that
        // launched the activity.
        setIntent(intent)

        appLauncher.let { launcher ->
            val strategy = PushMessageParser.parseStrategy(intent)
            val token = launcher.authStore.getToken().orEmpty()
            if (token.isBlank()) {
                // Leaves only the let block, so a logged-out user gets no navigation, but
                // NewIntentTask below still runs.
                return@let
            }
            val flow = launcher.flow
            if (strategy != null && launcher.clientReviewStrategyResolver.let { store ->
                store.preferences.getBoolean(store.key, false)
            }) {
                // Same review-flag override as in onCreate, but navigateTo pushes onto the current
                // stack instead of replacing the root.
                flow.navigateTo(NotificationCenterScreen(0))
            } else {
                // A null strategy, PumpNight, SocialLink and any other type reach else and leave
                // the stack unchanged.
                when (strategy) {
                    is MessageHandleStrategy.RefuellerRating -> {
                        flow.navigateTo(RefuellerRatingScreen(strategy.orderId))
                    }
                    is MessageHandleStrategy.Subscriptions -> {
                        flow.navigateTo(SubscriptionsScreen)
                    }
                    is MessageHandleStrategy.PromoCodes -> {
                        flow.navigateTo(PromoCodesScreen)
                    }
                    is MessageHandleStrategy.Notifications -> {
                        flow.navigateTo(NotificationCenterScreen(0))
                    }
                    is MessageHandleStrategy.ReferralInvites -> {
                        flow.navigateTo(ReferralInvitesScreen)
                    }
                    is MessageHandleStrategy.PromoActions -> {
                        flow.navigateTo(NotificationCenterScreen(1))
                    }
                    is MessageHandleStrategy.EvacuationActive -> {
                        flow.navigateTo(EvacuationCheckoutSuccessfulScreen(EvacuationCheckoutSuccessfulArgumentsModel(strategy.evacuationId)))
                    }
                    is MessageHandleStrategy.Osago -> {
                        // With no stored deeplink nothing is opened, and unlike onCreate there is
                        // no MainScreen fallback.
                        launcher.osagoStatusDeeplinkStore.let { store ->
                            store.preferences.getString(store.key, null)
                        }?.let { osagoStatusDeeplink ->
                            flow.navigateTo(OsagoScreen(osagoStatusDeeplink))
                        }
                    }
                    else -> {}
                }
            }
        }

        // Runs after the routing above, in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = NewIntentTask(this, intent, null))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only for the update request code, and only when the result is neither OK nor CANCELED:
        // success and a user cancel show nothing, while any other code shows the failure snackbar.
        if (requestCode == AppUpdateInfoListener.UPDATE_REQUEST_CODE && resultCode != RESULT_OK && resultCode != RESULT_CANCELED) {
            val view = binding.root
            val snackbar = Snackbar.make(view, view.resources.getText(R.string.update_failed), Snackbar.LENGTH_LONG)
            // The message TextView is reached as the snackbar view's first child, cast to
            // SnackbarContentLayout.
            val textColor = ResourcesCompat.getColor(resources, R.color.color_mystic, null)
            ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
            snackbar.show()
        }
        // Called for every request code, so results this method does not handle still reach the
        // default handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
        // Null when the fragment is missing or does not implement BackPressHandler; both cases,
        // and a handler that returns false, fall through to the default back behavior.
        val backPressHandler = fragment as? BackPressHandler
        // фрагмент может сам обработать нажатие «назад»
        if (backPressHandler?.handleBackPress() != true) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumed goes to both the start-app and user-profile action streams, but onStop sends
        // Stopped only to the start-app stream.
        controller.startAppActions.accept(StartAppContract.Action.Resumed)
        controller.userProfileActions.accept(UserProfileContract.Action.Resumed)

        // Falls back to AppUpdateManagerFactory.create(this) when injection has not set the field, so the access below
        // cannot throw UninitializedPropertyAccessException.
        if (!this::appUpdateManager.isInitialized) {
            appUpdateManager = AppUpdateManagerFactory.create(this)
        }
        appUpdateManager.registerListener(updateListener)
        // appUpdateInfo completes asynchronously; on success it is handed to an
        // AppUpdateInfoListener built with UPDATE_INFO and this activity.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateInfoListener(AppUpdateInfoListener.UPDATE_INFO, this))
    }

    override fun onStop() {
        // Sent before super.onStop, while the activity is still in the started state.
        controller.startAppActions.accept(StartAppContract.Action.Stopped)
        super.onStop()
    }


    fun showUpdateDownloadedSnackbar() {
        // Unregisters first, so no more install-state callbacks arrive once the download is
        // reported; the indefinite snackbar stays until its install action is tapped or it is
        // dismissed.
        appUpdateManager.unregisterListener(updateListener)
        val view = binding.root
        val snackbar = Snackbar.make(view, view.resources.getText(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
        val messageColor = ResourcesCompat.getColor(resources, R.color.color_mystic, null)
        val snackbarView = snackbar.view as ViewGroup
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(messageColor)
        snackbar.setAction(snackbar.context.getText(R.string.update_install), SnackbarActionDispatcher(SnackbarActionDispatcher.INSTALL_UPDATE, this))
        // The action text takes the accent color, while the message above keeps color_mystic.
        val actionColor = ResourcesCompat.getColor(resources, R.color.colorAccent, null)
        (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
        snackbar.show()
    }

    /**
     * With both arguments null, the dialog shows a generic message with default styling; otherwise
     * the Int goes in as the message's string resource, not as a dialog title, beside the message
     * text, and the styling block sets color, 16dip size and font.
     */
    fun showErrorDialog(title: Int?, message: CharSequence?) {
        val errorDialog = MaterialDialog(this, ModalDialog).apply {
            when {
                (title == null && message == null) -> this.message(R.string.msg_something_went_wrong)
                else -> message(title, message) {
                    val textView = messageTextView
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_text_primary))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F)
                    textView.typeface = ResourcesCompat.getFont(textView.context, R.font.sf_pro_text_medium)
                }
            }
            positiveButton(R.string.action_ok, click = DismissDialogAction)
            // Back presses and outside touches are disabled, so the OK button is the only way to
            // close the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            cornerRadius(res = R.dimen.main_corner_radius)
            // Binds the dialog to this activity's lifecycle, so it is dismissed when the activity
            // is destroyed.
            lifecycleOwner(this@MainActivity)
        }
        errorDialog.show()
    }

    /**
     * One stateless click handler shared by every error dialog; it only dismisses the dialog it is
     * given.
     */
    object DismissDialogAction : Function1<MaterialDialog, Unit> {
        override operator fun invoke(dialog: MaterialDialog) {
            dialog.dismiss()
        }
    }
}
