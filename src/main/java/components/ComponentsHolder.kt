/*
 * Builds every shared service eagerly, in declaration order, when the holder is constructed.
 */
package components

import android.content.Context
import auth.AuthProvider
import cards.CardRepository
import di.CoreComponent
import events.EventReporter
import merchant.MerchantInfoProvider
import payment.PaymentApi
import repository.OrderRepository
import session.SessionProvider
import sdk.PaySdkConfig
import store.StoreListener
import today.pump.PumpApplication

/** The SDK's parts, made once when it is initialised. [storeListeners] hear every checkout's store. */
class ComponentsHolder(val context: Context, val config: PaySdkConfig) {
    val coreComponent = CoreComponent(EventReporter())

    val authProvider = AuthProvider()

    /**
     * This is the same instance as authProvider under a second name.
     */
    val userAccountProvider = authProvider

    val sessionProvider = SessionProvider()

    /**
     * The cast requires context to be the application object itself, and any other Context throws
     * ClassCastException at construction.
     */
    val cardRepository = CardRepository((context as PumpApplication).api)

    val paymentApi = PaymentApi()

    val merchantInfoProvider = MerchantInfoProvider(context)

    val orderRepository = OrderRepository()

    /**
     * Starts empty, and listeners are added after construction.
     */
    val storeListeners = mutableListOf<StoreListener>()
}
