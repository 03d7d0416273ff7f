/*
 * Declares the app's FragmentScreens. Screens with a dedicated fragment build it and put their
 * Parcelable args under ARG_ARGUMENTS, while the rest get an ArgumentsFragment holding only their
 * Bundle. The router extension reaches the app's router through requireActivity, which throws when
 * the fragment is not attached.
 */
package screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import today.pump.PumpApplication
import today.pump.presentation.evacuation.checkoutcomplete.EvacuationCheckoutSuccessfulFragment
import today.pump.presentation.evacuation.failure.EvacuationFailureFragment
import today.pump.presentation.model.evacuation.EvacuationCheckoutSuccessfulArgumentsModel
import today.pump.presentation.model.washing.WashingAppointmentArgumentsModel
import today.pump.presentation.model.washing.WashingCheckoutArgumentsModel
import today.pump.presentation.model.washing.WashingCreateOrderCompleteArgumentsModel
import today.pump.presentation.pump.checkout.successful.PumpCheckoutSuccessfulFragment
import today.pump.presentation.washing.appointment.WashingAppointmentFragment
import today.pump.presentation.washing.createordercomplete.WashingCreateOrderCompleteFragment

/** The fragment of a screen that only carries its arguments. */
class ArgumentsFragment : Fragment()

/**
 * Defaults to an empty Bundle, so arguments is never null on fragments built here, even for
 * screens without parameters.
 */
private fun argumentsFragment(arguments: Bundle = Bundle()) = ArgumentsFragment().also { it.arguments = arguments }

/**
 * Puts tab under ARG_TAB; as a data class, screens with equal tabs compare equal.
 */
data class AuthScreen(val tab: Int) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment(Bundle().apply { putInt(ARG_TAB, tab) })
}

/**
 * Object screens share one instance, yet each call still creates a new ArgumentsFragment with an
 * empty Bundle.
 */
object MainScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment()
}

data class NotificationCenterScreen(val tab: Int) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment(Bundle().apply { putInt(ARG_TAB, tab) })
}

/**
 * The deeplink string goes under ARG_DEEPLINK as given; nothing here checks its form.
 */
data class OsagoScreen(val deeplink: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment(Bundle().apply { putString(ARG_DEEPLINK, deeplink) })
}

object PromoCodesScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment()
}

object ReferralInvitesScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment()
}

/**
 * orderId is stored as a String under ARG_ORDER_ID, the only key this screen sets.
 */
data class RefuellerRatingScreen(val orderId: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment(Bundle().apply { putString(ARG_ORDER_ID, orderId) })
}

object SubscriptionsScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment()
}

/**
 * Builds its own fragment type rather than an ArgumentsFragment, with its args still under
 * ARG_ARGUMENTS.
 */
data class EvacuationCheckoutSuccessfulScreen(val args: EvacuationCheckoutSuccessfulArgumentsModel) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) =
        EvacuationCheckoutSuccessfulFragment().apply { arguments = Bundle().apply { putParcelable(ARG_ARGUMENTS, args) } }
}

/**
 * Creates the fragment without setting any arguments Bundle here.
 */
object EvacuationFailureScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = EvacuationFailureFragment()
}

object PumpCheckoutSuccessfulScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = PumpCheckoutSuccessfulFragment()
}

data class WashingCreateOrderCompleteScreen(val args: WashingCreateOrderCompleteArgumentsModel) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) =
        WashingCreateOrderCompleteFragment().apply { arguments = Bundle().apply { putParcelable(ARG_ARGUMENTS, args) } }
}

data class WashingAppointmentScreen(val args: WashingAppointmentArgumentsModel) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) =
        WashingAppointmentFragment().apply { arguments = Bundle().apply { putParcelable(ARG_ARGUMENTS, args) } }
}

/**
 * Unlike the other args screens, the washing checkout gets an ArgumentsFragment rather than a
 * dedicated fragment, with its args under ARG_ARGUMENTS.
 */
data class WashingCheckoutScreen(val args: WashingCheckoutArgumentsModel) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) = argumentsFragment(Bundle().apply { putParcelable(ARG_ARGUMENTS, args) })
}

/** The app's router, for a screen's fragment to act on its view's actions. */
val Fragment.router: Router get() = (requireActivity().application as PumpApplication).router

/**
 * These Bundle keys are shared by every screen here and by CancelScreens, and a fragment reading
 * its arguments must use the same key.
 */
const val ARG_TAB = "tab"
const val ARG_DEEPLINK = "deeplink"
const val ARG_ORDER_ID = "orderId"
const val ARG_ARGUMENTS = "arguments"
