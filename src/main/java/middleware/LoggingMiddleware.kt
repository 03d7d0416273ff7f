/*
 * Formats each action and the current store.state into one console line when enabled is true. With
 * enabled false, handle does nothing.
 */
package middleware

import di.ConsoleLogger
import store.Action
import store.Middleware
import store.Store

/** Logs each action with the state it led to, when the SDK's config enables logging. */
class LoggingMiddleware(private val logger: ConsoleLogger, private val enabled: Boolean) : Middleware {
    override fun handle(store: Store, action: Action) {
        if (enabled) logger.log("Action: $action; state: ${store.state}")
    }
}
