/*
 * A fun interface, so a lambda can be passed to subscribe.
 */
package store

/** Hears each action the store reduced, with the state it led to. */
fun interface StoreListener {
    fun onChanged(action: Action, state: CheckoutState)
}
