/*
 * Builds the wash appointment screen when its view is created: a store made from the fragment's
 * parcelled arguments and resources, a view over the bound layout, and two subscriptions between
 * them. View actions flow out through one observer, which routes option choices into the store and
 * back or next to the router. Store states flow back into the view's render. Both subscriptions
 * and the store are disposed when the view lifecycle is destroyed.
 */
package today.pump.presentation.washing.appointment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.rx.observer
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import databinding.WashingAppointmentBinding
import screens.ARG_ARGUMENTS
import screens.WashingCheckoutScreen
import screens.router
import today.pump.R
import today.pump.presentation.model.washing.WashingAppointmentArgumentsModel
import washingappointment.WashingAppointmentAction
import washingappointment.WashingAppointmentStoreFactory

/**
 * The wash appointment screen: its store turns the wash's options into the view's state; a chosen
 * option goes to the store, next opens the wash checkout, back leaves the screen.
 */
class WashingAppointmentFragment : Fragment(R.layout.washing_appointment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments must hold the parcelled model under ARG_ARGUMENTS; a missing one throws
        // here.
        val args = requireArguments().getParcelable<WashingAppointmentArgumentsModel>(ARG_ARGUMENTS)!!
        val store = WashingAppointmentStoreFactory(DefaultStoreFactory(), args, resources).create()
        val appointmentView = WashingAppointmentViewImpl(WashingAppointmentBinding.bind(view), viewLifecycleOwner.lifecycle)
        val events = appointmentView.events(observer { action ->
            when (action) {
                is WashingAppointmentAction.OptionSelected -> store.accept(action)
                WashingAppointmentAction.BackClicked -> router.exit()
                is WashingAppointmentAction.OpenCheckout -> router.navigateTo(WashingCheckoutScreen(action.args))
            }
        })
        val states = store.states(observer(onNext = appointmentView::render))
        // Each new view gets a new store, so everything is torn down on the view's destroy.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                states.dispose()
                events.dispose()
                store.dispose()
            }
        })
    }
}
