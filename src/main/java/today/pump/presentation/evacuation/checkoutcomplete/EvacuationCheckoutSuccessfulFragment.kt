/*
 * Shows the action_result layout for a booked evacuation and listens to the view's actions for the
 * lifetime of its view.
 */
package today.pump.presentation.evacuation.checkoutcomplete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.rx.observer
import databinding.ActionResultBinding
import rv.CheckoutSuccessfulAction
import screens.MainScreen
import screens.router
import today.pump.R

/** The evacuation-booked screen; Continue makes MainScreen the new root. */
class EvacuationCheckoutSuccessfulFragment : Fragment(R.layout.action_result) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only NavigateHome acts; newRootScreen clears the back stack down to MainScreen, so back
        // cannot return here.
        EvacuationCheckoutSuccessfulViewImpl(ActionResultBinding.bind(view), viewLifecycleOwner.lifecycle)
            .events(observer { action -> if (action == CheckoutSuccessfulAction.NavigateHome) router.newRootScreen(MainScreen) })
    }
}
