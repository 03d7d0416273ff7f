/*
 * Checks the clicked view's isEnabled, not the button's disabled property, before calling onClick.
 * Any index other than CHECKOUT makes the click do nothing.
 */
package qc

import android.view.View
import rc.CheckoutButtonView

/** A click listener whose [index] picks what it does: [CHECKOUT] runs the button's onClick while it is enabled. */
class ClickListener(private val index: Int, private val button: CheckoutButtonView) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            CHECKOUT -> if (v.isEnabled) button.onClick()
        }
    }

    companion object {
        const val CHECKOUT = 0
    }
}
