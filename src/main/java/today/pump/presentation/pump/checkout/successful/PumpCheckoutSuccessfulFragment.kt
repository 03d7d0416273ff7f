/*
 * Shows the action_result layout once a fuel order is placed and listens to the view's actions for
 * the lifetime of its view.
 */
package today.pump.presentation.pump.checkout.successful

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.rx.observer
import databinding.ActionResultBinding
import pumpcheckout.PumpCheckoutSuccessfulAction
import screens.MainScreen
import screens.router
import today.pump.R

/** The fuel-order-placed screen; Continue makes MainScreen the new root. */
class PumpCheckoutSuccessfulFragment : Fragment(R.layout.action_result) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only ContinueClicked acts; newRootScreen clears the back stack down to MainScreen, so
        // back cannot return here.
        PumpCheckoutSuccessfulViewImpl(ActionResultBinding.bind(view), viewLifecycleOwner.lifecycle)
            .events(observer { action -> if (action == PumpCheckoutSuccessfulAction.ContinueClicked) router.newRootScreen(MainScreen) })
    }
}
