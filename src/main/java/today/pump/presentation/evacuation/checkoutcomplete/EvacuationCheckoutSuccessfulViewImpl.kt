package today.pump.presentation.evacuation.checkoutcomplete

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.PlayerView
import ah.createRawMediaSource
import f4.f1
import f5.w_2
import f7.applyInsets
import g30.RawResourceSource
import j2.BaseView
import rv.CheckoutSuccessfulAction
import t5.n_2
import today.pump.R
import wm.EvacuationCheckoutSuccessfulBinding

/**
 * The layout description class for successful registration status.
 */
class EvacuationCheckoutSuccessfulViewImpl(
    binding: EvacuationCheckoutSuccessfulBinding,
    lifecycle: Lifecycle,
) : BaseView<Any, CheckoutSuccessfulAction>() {

    /**
     * Holds the background player for the lifecycle callbacks below.
     */
    var player: f1? = null

    /**
     * This screen has no state listeners. Its state type is Any, and every text and image is set
     * once here.
     */
    init {
        val actionResultContent: ConstraintLayout = binding.actionResultContent
        val resultTitle: TextView = binding.resultTitle
        val resultMessage: TextView = binding.resultMessage
        val iconResultStatus: ImageView = binding.iconResultStatus
        val nextButton: AppCompatButton = binding.nextButton
        val bgAnimationView: PlayerView = binding.bgAnimationView
        actionResultContent.applyInsets()

        resultTitle.setText(R.string.order_success_title)
        // The message is a literal string, while the title and button text come from string
        // resources.
        resultMessage.text = "Оставайтесь в точке отправления до подачи эвакуатора. Если вы эвакуируете транспорт, подготовьте СТС."
        iconResultStatus.setImageResource(R.drawable.ic_big_success_mark)
        nextButton.setText(R.string.action_continue)


        val context = binding.root.context
        val exoPlayer = f1.a_2(context).a()
        bgAnimationView.apply {
            setShutterBackgroundColor(Color.WHITE)
            exoPlayer.y(1)
            exoPlayer.p(true)
            this.player = exoPlayer
            exoPlayer.L(RawResourceSource(player = exoPlayer, context = context, resId = R.raw.pump_original))
            exoPlayer.W(
                createRawMediaSource(w_2.b_2(n_2(context, "PUMP")), R.raw.pump_original),
            )
            exoPlayer.b()
        }
        player = exoPlayer
        // Unlike the cancel screen, onStart and onStop also call s after p. onDestroy calls Z then
        // T.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                player?.p(true)
                player?.s()
            }

            override fun onStop(owner: LifecycleOwner) {
                player?.p(false)
                player?.s()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                player?.Z()
                player?.T()
            }

        })

        // Continue only dispatches NavigateHome. Navigation itself happens outside this view.
        nextButton.setOnClickListener {
            dispatchAction(CheckoutSuccessfulAction.NavigateHome)
        }

    }
}
