/*
 * Calls paymentApi.pay only for a PayAction while store.state is PROGRESS, passing the session,
 * current user, merchant id, order and first card. The callback dispatches a PaymentResultAction,
 * which the reducer maps to PAID or FAILED.
 */
package middleware

import action.PayAction
import action.PaymentResultAction
import auth.AuthProvider
import events.EventReporter
import merchant.MerchantInfoProvider
import navigation.NavigatorHolder
import payment.PaymentApi
import session.SessionProvider
import store.Action
import store.CheckoutState
import store.Middleware
import store.Store

/**
 * Pays the order with the first card once the reducer has started a payment, and dispatches the
 * answer; a paid order closes the checkout.
 */
class PaymentMiddleware(
    private val sessionProvider: SessionProvider,
    private val userAccountProvider: AuthProvider,
    private val paymentApi: PaymentApi,
    private val merchantInfoProvider: MerchantInfoProvider,
    private val navigatorHolder: NavigatorHolder,
    private val eventReporter: EventReporter,
) : Middleware {
    override fun handle(store: Store, action: Action) {
        val state = store.state
        if (action != PayAction || state.payment != CheckoutState.Payment.PROGRESS) return
        // Requires orderDetails and at least one card in the state: checkNotNull and first() throw
        // otherwise.
        paymentApi.pay(
            sessionProvider.session,
            userAccountProvider.currentState(),
            merchantInfoProvider.merchantId(),
            checkNotNull(state.orderDetails),
            state.cards.first(),
        ) { paid ->
            store.dispatch(PaymentResultAction(paid))
            // Only a paid result exits the screen. After a failure the checkout stays open.
            if (paid) navigatorHolder.router.exit()
        }
    }
}
