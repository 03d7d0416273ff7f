/*
 * Copies the orderDetails of every OrderAction into the repository, replacing any earlier order.
 * Other actions leave the repository as it was.
 */
package middleware

import action.OrderAction
import events.EventReporter
import navigation.NavigatorHolder
import repository.OrderRepository
import store.Action
import store.Middleware
import store.Store

/** Keeps the order the checkout was opened with in the SDK's order repository. */
class OrderMiddleware(
    private val eventReporter: EventReporter,
    private val navigatorHolder: NavigatorHolder,
    private val orderRepository: OrderRepository,
) : Middleware {
    override fun handle(store: Store, action: Action) {
        if (action is OrderAction) orderRepository.order = action.orderDetails
    }
}
