/*
 * Shows the result screen for a completed washing order: a looping video background, a result
 * message, promo rules text, and an invite button that a shimmer placeholder replaces until its
 * text arrives. The init block builds an ExoPlayer, keeps it in the `player` field, and registers
 * a lifecycle observer that pauses, resumes and finally releases that same player. The MVI
 * framework reaches rendering through `renderer`, which returns `dispatcher`. That dispatcher
 * passes each state to two child renderers in the order they were added, and each child skips
 * values that have not changed.
 */
package today.pump.presentation.washing.createordercomplete

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import d10.CloseClickListener
import g30.RawPlayerListener
import i2.ListenerRegistry
import mm.PromoRulesProvider
import q10.InviteClickListener
import today.pump.R
import wm.WashingCreateOrderCompleteBinding
import z30.WashingCreateOrderCompleteAction
import z30.WashingCreateOrderCompleteState
import ah.createRawMediaSource
import viewutil.ViewUtils

class WashingCreateOrderCompleteViewImpl(
    viewBinding: WashingCreateOrderCompleteBinding,
    lifecycle: Lifecycle,
    promoRules: PromoRulesProvider
) : BaseMviView<WashingCreateOrderCompleteState, WashingCreateOrderCompleteAction>() {

    var player: ExoPlayer? = null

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
            val player = ExoPlayer.Builder(context).build().apply {
                bgAnimationView.setShutterBackgroundColor(Color.WHITE)
                // With `REPEAT_MODE_ONE` the single raw clip loops, and `setPlayWhenReady(true)`
                // starts playback as soon as `prepare()` finishes loading.
                setRepeatMode(Player.REPEAT_MODE_ONE)
                setPlayWhenReady(true)
                bgAnimationView.player = this
                addListener(RawPlayerListener(this, context, R.raw.pump_original))
                setMediaSource(
                    createRawMediaSource(
                        ProgressiveMediaSource.Factory(
                            DefaultDataSourceFactory(context, "SAMPLEAPP")
                        ),
                        R.raw.pump_original
                    )
                )
                prepare()
            }
            this@WashingCreateOrderCompleteViewImpl.player = player
        }
        ViewUtils.setupInsets(viewBinding.root)

        // Playback is only allowed while the owner is started. The empty `onCreate`, `onPause` and
        // `onResume` overrides do nothing.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                player?.setPlayWhenReady(true)
            }

            override fun onCreate(owner: LifecycleOwner) {}

            override fun onStop(owner: LifecycleOwner) {
                player?.setPlayWhenReady(false)
            }

            override fun onPause(owner: LifecycleOwner) {}

            // The player is stopped, then released, then cleared. After this, the safe calls in
            // `onStart` and `onStop` do nothing instead of touching a released player.
            override fun onDestroy(owner: LifecycleOwner) {
                player?.stop()
                player?.release()
                player = null
            }

            override fun onResume(owner: LifecycleOwner) {}
        })

        closeButton.setOnClickListener(CloseClickListener(this, CloseClickListener.WASHING_ORDER_COMPLETE_CLOSE))
        promoRulesView.text = promoRules.text()
        inviteFriendButtonView.setOnClickListener(InviteClickListener(InviteClickListener.WASHING_ORDER_COMPLETE_INVITE, this))
    }

    /**
     * Property initializers and init blocks run in declaration order. The views these renderers
     * write to are therefore already assigned by the time `dispatcher` is built.
     */
    val dispatcher: ViewRenderer<WashingCreateOrderCompleteState> =
        ModelDispatcher().apply {
            listeners.add(
                object : ViewRenderer<WashingCreateOrderCompleteState> {
                    // `previous` starts as null, so the first render always writes the text. After
                    // that, the text is written only when `resultMessage` differs from the last
                    // value seen.
                    var previous: String? = null

                    override fun render(model: WashingCreateOrderCompleteState) {
                        val old = previous
                        val current = model.resultMessage
                        previous = current
                        if (old == null || current != old) {
                            resultMessage.text = current
                        }
                    }
                }
            )
            listeners.add(
                object : ViewRenderer<WashingCreateOrderCompleteState> {
                    var previous: String? = null

                    override fun render(model: WashingCreateOrderCompleteState) {
                        val old = previous
                        val current = model.inviteFriendText
                        previous = current
                        // Example: a first state with an empty text shows the shimmer because
                        // `old` is null. A second empty text matches `old` and is skipped. A later
                        // "Invite" shows the button and stops and hides the shimmer. While both
                        // values stay null, every render repeats the shimmer branch.
                        if (old == null || current != old) {
                            // Shimmer stands in for the button until the invite text arrives
                            if (current.isNullOrEmpty()) {
                                inviteFriendButton.isVisible = false
                                inviteFriendButtonShimmer.isVisible = true
                                inviteFriendButtonShimmer.startShimmer()
                            } else {
                                inviteFriendButton.isVisible = true
                                inviteFriendButtonShimmer.stopShimmer()
                                inviteFriendButtonShimmer.isVisible = false
                            }
                        }
                    }
                }
            )
        }

    /**
     * The getter returns the same `dispatcher` instance on every access, so the `previous` values
     * survive across renders.
     */
    override val renderer: ViewRenderer<WashingCreateOrderCompleteState> get() {
        return dispatcher
    }

    /**
     * `ModelDispatcher` relies on the `listeners` collection it inherits from `ListenerRegistry`.
     * `render` passes the whole state to each registered child in insertion order.
     */
    class ModelDispatcher : ListenerRegistry<WashingCreateOrderCompleteState>(),
        ViewRenderer<WashingCreateOrderCompleteState> {
        override fun render(model: WashingCreateOrderCompleteState) {
            for (child in listeners) {
                child.render(model)
            }
        }
    }
}
