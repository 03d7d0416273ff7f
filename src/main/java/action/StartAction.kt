/*
 * The single action that starts the checkout flow in the store.
 */
package action

import store.Action

/** The checkout opened with an order: shows the first screen and loads the user and the cards. */
object StartAction : Action {
    override fun toString() = "StartAction"
}
