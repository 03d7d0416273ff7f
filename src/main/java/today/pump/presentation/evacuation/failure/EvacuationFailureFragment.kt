/*
 * Shows the action_result layout after an evacuation is cancelled and passes the view's events to
 * a router handler.
 */
package today.pump.presentation.evacuation.failure

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.rx.observer
import databinding.ActionResultBinding
import events.EvacuationFailureEvent
import screens.MainScreen
import screens.router
import today.pump.R

/** The evacuation-cancelled screen; Continue makes MainScreen the new root. */
class EvacuationFailureFragment : Fragment(R.layout.action_result) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only ContinueClicked acts; newRootScreen drops the whole back stack, so back cannot
        // reach this screen.
        EvacuationFailureViewImpl(ActionResultBinding.bind(view), viewLifecycleOwner.lifecycle)
            .events(observer { event -> if (event == EvacuationFailureEvent.ContinueClicked) router.newRootScreen(MainScreen) })
    }
}
