/*
 * Reads settings.enabled on every action, so a change applies from the next action. Each event is
 * named by the action's class simple name; for example, a CardsAction reports CardsAction.
 */
package middleware

import di.ReportingSettings
import events.CheckoutEvent
import events.EventReporter
import store.Action
import store.Middleware
import store.Store

/** Reports each action by name while reporting is enabled. */
class ReportingMiddleware(private val eventReporter: EventReporter, private val settings: ReportingSettings) : Middleware {
    override fun handle(store: Store, action: Action) {
        if (settings.enabled) eventReporter.report(CheckoutEvent(action.javaClass.simpleName))
    }
}
