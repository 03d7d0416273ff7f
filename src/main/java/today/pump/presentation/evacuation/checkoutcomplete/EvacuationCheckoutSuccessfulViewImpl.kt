/*
 * Shows a fixed success result in a shared action-result layout: title, message, icon and button
 * text are set once in init, since the view's state type is Any and nothing is rendered from
 * state. A looping video from a raw resource plays in the background through an ExoPlayer. Its
 * play flag follows onStart and onStop of the given Lifecycle. The only output is a NavigateHome
 * dispatch when the button is tapped.
 */
package today.pump.presentation.evacuation.checkoutcomplete

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import ah.createRawMediaSource
import databinding.ActionResultBinding
import g30.RawPlayerListener
import rv.CheckoutSuccessfulAction
import today.pump.R
import viewutil.ViewUtils

/**
 * The layout description class for successful registration status.
 */
class EvacuationCheckoutSuccessfulViewImpl(
    binding: ActionResultBinding,
    lifecycle: Lifecycle,
) : BaseMviView<Any, CheckoutSuccessfulAction>() {

    /**
     * Set once in init; the lifecycle observer reads it through safe calls.
     */
    var player: ExoPlayer? = null

    init {
        val actionResultContent: ConstraintLayout = binding.actionResultContent
        val resultTitle: TextView = binding.resultTitle
        val resultMessage: TextView = binding.resultMessage
        val iconResultStatus: ImageView = binding.iconResultStatus
        val nextButton: AppCompatButton = binding.nextButton
        val bgAnimationView: PlayerView = binding.bgAnimationView
        // Insets are applied to the content container only, not to the root or the video view.
        ViewUtils.setupInsets(actionResultContent)

        resultTitle.setText(R.string.order_success_title)
        // The message is a literal string, while the title and button text come from string
        // resources.
        resultMessage.text = "Оставайтесь в точке отправления до подачи эвакуатора. Если вы эвакуируете транспорт, подготовьте СТС."
        iconResultStatus.setImageResource(R.drawable.ic_big_success_mark)
        nextButton.setText(R.string.action_continue)


        val context = binding.root.context
        val exoPlayer = ExoPlayer.Builder(context).build()
        bgAnimationView.apply {
            setShutterBackgroundColor(Color.WHITE)
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
            exoPlayer.setPlayWhenReady(true)
            // Inside apply, this.player is the PlayerView's player property; the class field is
            // assigned after the block.
            this.player = exoPlayer
            // The listener and the media source below use the same raw resource id, so both must
            // change together.
            exoPlayer.addListener(RawPlayerListener(player = exoPlayer, context = context, resId = R.raw.pump_original))
            exoPlayer.setMediaSource(
                createRawMediaSource(ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, "PUMP")), R.raw.pump_original),
            )
            // With playWhenReady already set, playback starts as soon as prepare has loaded the
            // media.
            exoPlayer.prepare()
        }
        player = exoPlayer
        // onDestroy stops the player, then releases it.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                player?.setPlayWhenReady(true)
            }

            override fun onStop(owner: LifecycleOwner) {
                player?.setPlayWhenReady(false)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                player?.stop()
                player?.release()
            }

        })

        nextButton.setOnClickListener {
            // The only action this view dispatches.
            dispatch(CheckoutSuccessfulAction.NavigateHome)
        }

    }
}
