/*
 * StartAction starts the session first and then opens the checkout. BackAction calls exit on the
 * router, and every other action passes through without effect.
 */
package middleware

import action.BackAction
import action.StartAction
import navigation.NavigatorHolder
import navigation.Screens
import session.SessionProvider
import store.Action
import store.Middleware
import store.Store

/** Start opens a session and shows the checkout as the first screen; back leaves the current screen. */
class NavigationMiddleware(
    private val navigatorHolder: NavigatorHolder,
    private val sessionProvider: SessionProvider,
) : Middleware {
    override fun handle(store: Store, action: Action) {
        when (action) {
            StartAction -> {
                sessionProvider.startSession()
                // newRootScreen clears every screen already on the stack before showing the
                // checkout.
                navigatorHolder.router.newRootScreen(Screens.checkout())
            }
            BackAction -> navigatorHolder.router.exit()
        }
    }
}
