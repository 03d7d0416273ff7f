/*
 * Hosts the payment flow in a bottom-sheet activity. A Store built from a reducer and a chain of
 * middlewares is created lazily and handed to a MainViewModel. The view model drives back handling
 * and keeps the order details. A navigator is attached in onResumeFragments and detached in
 * onPause, and commands queued meanwhile are replayed when it comes back. The configured locale is
 * applied to the base context before anything else runs.
 */
package com.yandex.pay.core.ui

import action.StartAction
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.Router
import component.ActivityComponent
import component.DefaultActivityComponent
import databinding.ViewBindingHolder
import di.ConsoleLogger
import di.CoreComponent
import di.CoreComponentHolder
import holder.ComponentLazy
import holder.ComponentOwner
import middleware.AuthMiddleware
import middleware.CardsMiddleware
import middleware.LoggingMiddleware
import middleware.NavigationMiddleware
import middleware.OrderMiddleware
import middleware.PaymentMiddleware
import middleware.ReportingMiddleware
import model.OrderDetails
import navigation.ActivityNavigator
import navigation.NavigatorHolder
import reducer.RootReducer
import sdk.LocaleSetting
import sdk.PaySdk
import sheet.BottomSheetStateCallback
import store.Store
import today.pump.R
import viewmodel.MainViewModel
import java.util.Locale
import localization.LanguageCode
import kotlin.Lazy

internal class MainActivity : AppCompatActivity(), ComponentOwner {

    private lateinit var binding: ViewBindingHolder

    /**
     * NONE mode skips synchronization, and the holder is queried once per activity instance, on
     * first access.
     */
    private val coreComponent: Lazy<CoreComponent> = lazy(LazyThreadSafetyMode.NONE) {
        CoreComponentHolder.get()
    }

    /**
     * The whole component graph is built on the first access to component.value. This needs
     * PaySdk.instance to be set; if it isn't, checkNotNull throws IllegalStateException.
     */
    private val component: ComponentLazy<ActivityComponent> = ComponentLazy(this) {
        val core = coreComponent.value
        val router = Router()
        val navigatorHolder = NavigatorHolder(router)
        val sdkComponent = checkNotNull(PaySdk.instance) { "Yandex Pay must be initialized before use." }.component()
        val reducer = RootReducer()
        val sdkCore = sdkComponent.coreComponent
        // The middlewares go to the Store in this listed order, and several of them share the one
        // navigatorHolder built above.
        val middlewares = listOf(
            LoggingMiddleware(ConsoleLogger, sdkComponent.config.isLoggingEnabled),
            NavigationMiddleware(navigatorHolder, sdkComponent.sessionProvider),
            PaymentMiddleware(
                sdkComponent.sessionProvider,
                sdkComponent.userAccountProvider,
                sdkComponent.paymentApi,
                sdkComponent.merchantInfoProvider,
                navigatorHolder,
                sdkCore.eventReporter()
            ),
            OrderMiddleware(sdkCore.eventReporter(), navigatorHolder, sdkComponent.orderRepository),
            CardsMiddleware(sdkComponent.cardRepository),
            AuthMiddleware(sdkComponent.authProvider),
            ReportingMiddleware(sdkCore.eventReporter(), sdkCore.reportingSettings)
        )
        DefaultActivityComponent(
            core,
            application,
            Store(reducer, sdkComponent.storeListeners, middlewares),
            navigatorHolder
        )
    }

    private val navigator: ActivityNavigator = ActivityNavigator(this)

    /**
     * The factory calls activityComponent(), so creating the view model also builds the component
     * graph. ViewModelProvider uses the factory only when the store holds no MainViewModel yet, so
     * a recreated activity reuses the earlier instance.
     */
    private val viewModelLazy: ViewModelLazy<MainViewModel> = ViewModelLazy(
        viewModelClass = MainViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = {
            MainViewModel.Factory(
                application,
                activityComponent().store(),
                activityComponent().navigatorHolder(),
                AndroidHost(this),
                coreComponent.value.eventReporter()
            )
        }
    )

    val viewModel: MainViewModel
        get() = viewModelLazy.value

    /**
     * This runs before onCreate, so the SDK must already be initialized when the activity starts.
     */
    override fun attachBaseContext(newBase: Context) {
        val sdk = checkNotNull(PaySdk.instance) { "Yandex Pay must be initialized before use." }
        // The system setting keeps the base context untouched
        val lang = when (sdk.component().config.language) {
            LocaleSetting.SYSTEM -> null
            LocaleSetting.RUSSIAN -> LanguageCode.RU
            LocaleSetting.ENGLISH -> LanguageCode.EN
        }
        // When no language is chosen, newBase is passed through unchanged.
        val context = lang?.let { withLocale(newBase, it) } ?: newBase
        super.attachBaseContext(context)
    }


    override fun activityComponent(): ActivityComponent = this.component.value

    /**
     * Back presses go through the view model instead of finishing the activity directly.
     */
    override fun onBackPressed() {
        viewModel.back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.yandexpay_main_activity, null, false)
        // missingId records which lookup failed, so the exception names the absent view.
        var missingId = R.id.yandexpay_container
        val container = ViewBindings.findChildViewById(view, R.id.yandexpay_container) as FragmentContainerView?
        if (container != null) {
            val root = view as CoordinatorLayout
            val windowWithHandle = ViewBindings.findChildViewById(view, R.id.yandexpay_window_with_handle) as LinearLayout?
            if (windowWithHandle != null) {
                // The root view is passed twice, once as the root and once in another slot of the
                // holder.
                binding = ViewBindingHolder(3, container, root, windowWithHandle, root)
                setContentView(root)
                // The sheet opens fully expanded, and the callback reports its state changes to
                // this activity.
                BottomSheetBehavior
                    .from(this.binding.windowWithHandle as LinearLayout)
                    .run {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        addBottomSheetCallback(BottomSheetStateCallback(this@MainActivity))
                    }
                (this.binding.root as CoordinatorLayout)
                    .setOnClickListener {
                        viewModel.back()
                    }

                // StartAction is dispatched only on a fresh launch, so recreating the activity
                // resumes the flow instead of restarting it. In both branches a missing
                // OrderDetails makes the !! throw a NullPointerException.
                if (savedInstanceState != null) {
                    viewModel.orderDetails = savedInstanceState
                        .getParcelable<OrderDetails>("com.yandex.pay.OrderDetails")!!
                } else {
                    viewModel.orderDetails = this.intent
                        .getParcelableExtra<OrderDetails>("com.yandex.pay.OrderDetails")!!
                    viewModel.store.dispatch(StartAction)
                }
                return
            }
            missingId = R.id.yandexpay_window_with_handle
        }
        val resourceName = view.resources.getResourceName(missingId)
        // The view is reached only when one of the two required views is missing from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onPause() {
        super.onPause()
        // While the activity is paused no navigator is attached, so navigation never targets it in
        // that state.
        this.viewModel.navigatorHolder.navigator = null
    }

    /**
     * This runs once the fragments are resumed, so commands replayed here can safely change
     * fragments.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        val holder = viewModel.navigatorHolder
        holder.navigator = this.navigator
        // Replay the commands that were queued while no navigator was attached
        val pendingCommands = holder.pendingCommands
        for (commands in pendingCommands) {
            holder.executeCommands(commands)
        }
        // The list is cleared only after the loop, so each queued batch runs once and is not
        // replayed on the next resume.
        pendingCommands.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key matches the one read in onCreate; requireNotNull throws IllegalArgumentException
        // if no order details were set.
        outState.putParcelable("com.yandex.pay.OrderDetails", requireNotNull(viewModel.orderDetails))
    }

    internal companion object {
        /**
         * Besides returning a context with the locale, this also changes the process-wide default
         * Locale as a side effect.
         */
        fun withLocale(context: Context, language: LanguageCode): Context {
            val locale = Locale(language.code)
            Locale.setDefault(locale)
            val config = context.resources.configuration
            config.setLocale(locale)
            return context.createConfigurationContext(config)
        }
    }
}
