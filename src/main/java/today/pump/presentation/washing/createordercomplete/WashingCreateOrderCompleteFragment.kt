package today.pump.presentation.washing.createordercomplete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.rx.observer
import mm.PromoRulesProvider
import screens.ARG_ARGUMENTS
import screens.MainScreen
import screens.ReferralInvitesScreen
import screens.router
import today.pump.R
import today.pump.presentation.model.washing.WashingCreateOrderCompleteArgumentsModel
import wm.WashingCreateOrderCompleteBinding
import z30.WashingCreateOrderCompleteAction
import z30.WashingCreateOrderCompleteState

/**
 * The wash-booked screen: the order's note (or the plain booked message) and, once the referral
 * invite text is known, the invite button. Close makes MainScreen the new root; invite opens
 * ReferralInvitesScreen.
 */
class WashingCreateOrderCompleteFragment : Fragment(R.layout.washing_create_order_complete) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments().getParcelable<WashingCreateOrderCompleteArgumentsModel>(ARG_ARGUMENTS)
        val resultView = WashingCreateOrderCompleteViewImpl(
            WashingCreateOrderCompleteBinding.bind(view), viewLifecycleOwner.lifecycle, PromoRulesProvider(resources),
        )
        resultView.events(observer { action ->
            when (action) {
                WashingCreateOrderCompleteAction.CloseClicked -> router.newRootScreen(MainScreen)
                WashingCreateOrderCompleteAction.InviteClicked -> router.navigateTo(ReferralInvitesScreen)
            }
        })
        val resultMessage = args?.orderNote ?: getString(R.string.washing_order_created_message)
        resultView.render(WashingCreateOrderCompleteState(resultMessage, inviteFriendText = null))
    }
}
