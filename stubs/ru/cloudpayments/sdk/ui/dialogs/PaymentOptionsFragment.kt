// Stand-in for the CloudPayments SDK's payment options dialog, which no registry serves: only the
// member the pay button calls. A click on the pay button chooses paying through the pay SDK and
// closes the dialog.
package ru.cloudpayments.sdk.ui.dialogs

import androidx.fragment.app.DialogFragment

class PaymentOptionsFragment : DialogFragment() {

    /** Whether the pay button's click chose the pay SDK. */
    var paySdkChosen = false
        private set

    companion object {
        /** Takes the pay button's click for [fragment]. */
        @JvmStatic
        fun l(fragment: PaymentOptionsFragment) {
            fragment.paySdkChosen = true
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }
    }
}
