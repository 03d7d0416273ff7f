package today.pump.presentation.washing.createordercomplete

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.e_2
import androidx.lifecycle.i_2
import androidx.lifecycle.o_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import d10.CloseClickListener
import f4.f1
import f5.MediaSourceFactory
import f7.WindowInsetsHelper
import g30.RawPlayerListener
import i2.CompositeDispatcher
import j2.BaseView
import j2.Dispatcher
import mm.PromoRulesProvider
import q10.InviteClickListener
import t5.DataSourceFactory
import today.pump.R
import wm.WashingCreateOrderCompleteBinding
import z30.WashingCreateOrderCompleteAction
import z30.WashingCreateOrderCompleteState
import ah.rawMediaSource

class WashingCreateOrderCompleteViewImpl(
    viewBinding: WashingCreateOrderCompleteBinding,
    lifecycle: i_2,
    promoRules: PromoRulesProvider
) : BaseView<WashingCreateOrderCompleteState, WashingCreateOrderCompleteAction>() {

    var player: f1? = null

    val resultMessage: TextView = viewBinding.resultMessage

    val inviteFriendButtonShimmer: ShimmerFrameLayout = viewBinding.inviteFriendButtonShimmer
    val inviteFriendButton: ConstraintLayout = viewBinding.inviteFriendButton

    init {
        val bgAnimationView: PlayerView = viewBinding.bgAnimationView
        val closeButton = viewBinding.closeButton
        val promoRulesView = viewBinding.promoRules
        val inviteFriendButtonView = viewBinding.inviteFriendButton

        bgAnimationView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        with(viewBinding.root) {
            val player = f1.a_2(context).a().apply {
                bgAnimationView.setShutterBackgroundColor(Color.WHITE)
                y(1)
                p(true)
                bgAnimationView.player = this
                L(RawPlayerListener(this, context, R.raw.pump_original))
                W(
                    rawMediaSource(
                        MediaSourceFactory.Factory(
                            DataSourceFactory(context, "SAMPLEAPP")
                        ),
                        R.raw.pump_original
                    )
                )
                b()
            }
            // The local player shadows this property, so the qualified this is needed to store it
            // where the lifecycle observer can reach it.
            this@WashingCreateOrderCompleteViewImpl.player = player
        }
        WindowInsetsHelper.setup(viewBinding.root)

        lifecycle.a(object : e_2 {
            override fun a(owner: o_2) {
                player?.p(true)
            }

            override fun c(owner: o_2) {}

            override fun e(owner: o_2) {
                player?.p(false)
            }

            override fun f(owner: o_2) {}

            override fun h(owner: o_2) {
                player?.Z()
                player?.T()
                // After release the property is null, so every later callback's safe call skips
                // the released player.
                player = null
            }

            override fun i(owner: o_2) {}
        })

        closeButton.setOnClickListener(CloseClickListener(this, 6))
        promoRulesView.text = promoRules.text()
        inviteFriendButtonView.setOnClickListener(InviteClickListener(6, this))
    }

    /**
     * Declared after resultMessage and the invite views, so those properties are already set when
     * this initializer runs.
     */
    val dispatcher: Dispatcher<WashingCreateOrderCompleteState> =
        ModelDispatcher().apply {
            dispatchers.add(
                object : Dispatcher<WashingCreateOrderCompleteState> {
                    var previous: String? = null

                    override fun dispatch(model: WashingCreateOrderCompleteState) {
                        val old = previous
                        val current = model.resultMessage
                        previous = current
                        // A null previous value always writes. That covers the first dispatch and
                        // any dispatch after a null message, so a null text is pushed again each
                        // time.
                        if (old == null || current != old) {
                            resultMessage.text = current
                        }
                    }
                }
            )
            dispatchers.add(
                object : Dispatcher<WashingCreateOrderCompleteState> {
                    var previous: String? = null

                    override fun dispatch(model: WashingCreateOrderCompleteState) {
                        val old = previous
                        val current = model.inviteFriendText
                        previous = current
                        // Null and empty both count as "no text yet". Only changes toggle
                        // visibility, so repeated empty states do not restart the shimmer.
                        if (old == null || current != old) {
                            // Shimmer stands in for the button until the invite text arrives
                            if (current.isNullOrEmpty()) {
                                // The button and the shimmer are shown one at a time.
                                inviteFriendButton.isVisible = false
                                inviteFriendButtonShimmer.isVisible = true
                                inviteFriendButtonShimmer.b()
                            } else {
                                inviteFriendButton.isVisible = true
                                inviteFriendButtonShimmer.c()
                                inviteFriendButtonShimmer.isVisible = false
                            }
                        }
                    }
                }
            )
        }

    /**
     * Returns the same instance on every call, so each child keeps its previous value across
     * calls.
     */
    override fun createDispatcher(): Dispatcher<WashingCreateOrderCompleteState> {
        return dispatcher
    }

    class ModelDispatcher : CompositeDispatcher<WashingCreateOrderCompleteState>(),
        Dispatcher<WashingCreateOrderCompleteState> {
        override fun dispatch(model: WashingCreateOrderCompleteState) {
            // Children run in the order they were added: the result message first, then the invite
            // button.
            for (child in dispatchers) {
                child.dispatch(model)
            }
        }
    }
}
