/*
 * Holds the single current CheckoutState and lets listeners and middlewares follow each dispatch.
 */
package store

import reducer.RootReducer

/**
 * The checkout's state. [dispatch] reduces the action, tells the listeners, then hands it to each
 * middleware in order.
 */
class Store(
    private val reducer: RootReducer,
    listeners: List<StoreListener>,
    private val middlewares: List<Middleware>,
) {
    private val listeners = listeners.toMutableList()

    var state = CheckoutState()
        private set

    fun subscribe(listener: StoreListener) {
        listeners += listener
    }

    fun unsubscribe(listener: StoreListener) {
        listeners -= listener
    }

    fun dispatch(action: Action) {
        state = reducer.reduce(state, action)
        // Iterates a copy, so a listener may subscribe or unsubscribe during the call without
        // breaking the loop.
        listeners.toList().forEach { it.onChanged(action, state) }
        // Middlewares see the already reduced state, and an action one of them dispatches runs
        // fully before the next middleware.
        middlewares.forEach { it.handle(this, action) }
    }
}
