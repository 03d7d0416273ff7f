/*
 * Checkout screen that reads the host MainActivity's store, draws it once and then again on every
 * store change, and sends back and pay taps to the store as actions. The local render sets every
 * view from the state, so it can run any number of times. The subscription made in onViewCreated
 * is removed in onDestroyView.
 */
package checkoutscreen

import action.BackAction
import action.PayAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.yandex.pay.core.ui.MainActivity
import com.yandex.pay.core.ui.views.BindCardButton
import com.yandex.pay.core.ui.views.CardItemView
import com.yandex.pay.core.ui.views.CheckoutButton
import com.yandex.pay.core.ui.views.HeaderView
import com.yandex.pay.core.ui.views.YandexPlusPointsView
import rc.CardItemApi
import rc.CheckoutButtonView
import store.CheckoutState
import store.StoreListener
import tc.PointsSize
import today.pump.R
import user.UserState
import viewutils.setVisible

/**
 * The checkout: the header with the user, the card to pay with (or the bind-card button without
 * one), its plus points, and the checkout button with the order's price. Drawn from the store.
 */
internal class CheckoutFragment : Fragment(R.layout.yandexpay_checkout_fragment) {

    private var listener: StoreListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be MainActivity; any other activity makes this cast throw.
        val store = (requireActivity() as MainActivity).viewModel.store
        val header = view.findViewById<HeaderView>(R.id.yandexpay_header)
        val card = view.findViewById<CardItemView>(R.id.yandexpay_card)
        val bindCard = view.findViewById<BindCardButton>(R.id.yandexpay_bind_card)
        val points = view.findViewById<YandexPlusPointsView>(R.id.yandexpay_plus_points)
        val pay = view.findViewById<CheckoutButton>(R.id.yandexpay_checkout)
        // Taps only dispatch actions. The screen changes when the new state comes back through the
        // listener.
        header.onBackButtonClick = { store.dispatch(BackAction) }
        pay.onClick = { store.dispatch(PayAction) }
        bindCard.title = getString(R.string.yandexpay_bind_card)

        fun render(state: CheckoutState) {
            val avatar = header.getAvatar()
            (state.user as? UserState.Authorized)?.let {
                avatar.name = it.name
                avatar.image = it.avatar
            }
            avatar.render()
            val first = state.cards.firstOrNull()
            // The first card is the one paid with. With no card, the bind-card button shows
            // instead and pay is disabled.
            card.setVisible(first != null)
            bindCard.setVisible(first == null)
            if (first != null) {
                card.title = "${first.network} •• ${first.lastDigits}"
                // The network is lowercased, so "VISA" and "Visa" both match. Unknown networks get
                // the blank card icon.
                card.image = when (first.network.lowercase()) {
                    "visa" -> R.drawable.ic_card_type_visa
                    "mastercard" -> R.drawable.ic_card_type_mastercard
                    "mir" -> R.drawable.ic_card_type_mir
                    else -> R.drawable.ic_card_type_blank
                }
                card.accessoryType = CardItemApi.AccessoryType.Checkmark
                card.render()
            }
            // Binding a card is not part of this checkout.
            bindCard.disabled = true
            bindCard.render()
            points.updatePlusPoints(first?.plusPoints ?: 0, PointsSize.LARGE)
            // Without order details the price is empty.
            pay.value = state.orderDetails?.price.orEmpty()
            pay.disabled = first == null
            pay.state = when (state.payment) {
                // IDLE and PAID both show the normal button; only PROGRESS and FAILED change its
                // look.
                CheckoutState.Payment.IDLE, CheckoutState.Payment.PAID -> CheckoutButtonView.CheckoutState.NORMAL
                CheckoutState.Payment.PROGRESS -> CheckoutButtonView.CheckoutState.PROGRESS
                CheckoutState.Payment.FAILED -> CheckoutButtonView.CheckoutState.ERROR
            }
            pay.updateViews()
        }
        // The first draw uses the current state, so the screen is filled before any change
        // arrives.
        render(store.state)
        listener = StoreListener { _, state -> render(state) }.also(store::subscribe)
    }

    override fun onDestroyView() {
        // Unsubscribing stops renders into views that are gone, and clearing the field makes a
        // second call do nothing.
        listener?.let { (requireActivity() as MainActivity).viewModel.store.unsubscribe(it) }
        listener = null
        super.onDestroyView()
    }
}
