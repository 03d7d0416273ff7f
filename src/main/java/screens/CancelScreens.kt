/*
 * Each cancel screen builds its own fragment type and stores its args in a fresh Bundle under
 * ARG_ARGUMENTS. That key comes from Screens.kt, and the fragment must use the same key to read
 * the args back. Because the screens are data classes, two screens with equal args compare equal.
 */
package screens

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import today.pump.presentation.evacuation.cancel.EvacuationCancelFragment
import today.pump.presentation.model.orders.EvacuationOrderDetailsArgumentsModel
import today.pump.presentation.model.orders.WashingOrderDetailsArgumentsModel
import today.pump.presentation.model.subscription.SubscriptionCancelFlowArgumentsModel
import today.pump.presentation.subscription.cancel.SubscriptionCancelFragment
import today.pump.presentation.washing.cancelorder.cancel.WashingCancelOrderFragment

/** Cancels the evacuation order of [args] with a reason. */
data class EvacuationCancelScreen(val args: EvacuationOrderDetailsArgumentsModel) : FragmentScreen {
    /**
     * A new fragment and Bundle are made on every call, so fragments from one screen never share
     * an arguments object.
     */
    override fun createFragment(factory: FragmentFactory) =
        EvacuationCancelFragment().apply { arguments = Bundle().apply { putParcelable(ARG_ARGUMENTS, args) } }
}

/** Cancels the wash order of [args] with a reason. */
data class WashingCancelOrderScreen(val args: WashingOrderDetailsArgumentsModel) : FragmentScreen {
    /**
     * putParcelable accepts the args only because each model type is Parcelable; this compiles
     * only while that stays true.
     */
    override fun createFragment(factory: FragmentFactory) =
        WashingCancelOrderFragment().apply { arguments = Bundle().apply { putParcelable(ARG_ARGUMENTS, args) } }
}

/** Cancels the subscription of [args] with a reason. */
data class SubscriptionCancelScreen(val args: SubscriptionCancelFlowArgumentsModel) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory) =
        SubscriptionCancelFragment().apply { arguments = Bundle().apply { putParcelable(ARG_ARGUMENTS, args) } }
}
