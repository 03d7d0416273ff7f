/*
 * Responds to StartAction alone, dispatching a UserAction with the provider's current state, which
 * the reducer stores as user.
 */
package middleware

import action.StartAction
import action.UserAction
import auth.AuthProvider
import store.Action
import store.Middleware
import store.Store

/** Loads the signed-in user when the checkout starts. */
class AuthMiddleware(private val authProvider: AuthProvider) : Middleware {
    override fun handle(store: Store, action: Action) {
        if (action == StartAction) store.dispatch(UserAction(authProvider.currentState()))
    }
}
