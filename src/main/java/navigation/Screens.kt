/*
 * Builds a FragmentScreen keyed checkout that creates a new CheckoutFragment on each call.
 */
package navigation

import checkoutscreen.CheckoutFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

object Screens {
    fun checkout() = FragmentScreen("checkout") { CheckoutFragment() }
}
