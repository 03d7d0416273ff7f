package today.pump.presentation.pump.checkout.successful

import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import databinding.ActionResultBinding
import datasource.UserAgentDataSourceFactory
import insets.setSystemWindowInsetsPadding
import mediasource.ProgressiveSource
import mvi.BaseView
import playback.fromRawResource
import pumpcheckout.PumpCheckoutSuccessfulAction
import today.pump.R
import util.PlayerRawMediaItem
import videoplayer.VideoPlayer

/**
 * Success screen after checkout. Texts and icon are set once, and a looping background video plays
 * while the lifecycle allows. Continue is the only action it publishes.
 */
class PumpCheckoutSuccessfulViewImpl(viewBinding: ActionResultBinding, lifecycle: Lifecycle) :
    BaseView<Any, PumpCheckoutSuccessfulAction>() {

    /**
     * Nullable because the player is built inside init. Every later use goes through a safe call.
     */
    private var player: VideoPlayer? = null

    init {
        with(viewBinding) {
            with(actionResultContent) {
                actionResultContent.setSystemWindowInsetsPadding()
                resultTitle.setText(R.string.order_success_title)
                resultMessage.setText(R.string.order_success_message)
                iconResultStatus.setImageResource(R.drawable.ic_big_success_mark)
                nextButton.setText(R.string.action_continue)

                val context = root.context
                player = VideoPlayer.Builder(context).build().apply {
                    // White fills the video view until frames are available.
                    bgAnimationView.setShutterBackgroundColor(Color.WHITE)
                    setRepeatMode(1)
                    playWhenReady = true
                    bgAnimationView.player = this
                    setMediaItem(PlayerRawMediaItem(this, context, R.raw.pump_original))
                    setMediaSource(
                        ProgressiveSource.Factory(UserAgentDataSourceFactory(context, "TANKLY"))
                            .fromRawResource(R.raw.pump_original),
                    )
                    // Comes last, once the view, repeat mode and media source are all in place.
                    prepare()
                }
                lifecycle.a(
                    object : DefaultLifecycleObserver {

                        // Starts playback again. It mirrors e, which clears the same flag. In
                        // both, updatePlayback follows the flag change.
                        override fun a(owner: LifecycleOwner) {
                            player?.playWhenReady = true
                            player?.updatePlayback()
                        }

                        override fun c(owner: LifecycleOwner) {}

                        override fun e(owner: LifecycleOwner) {
                            player?.playWhenReady = false
                            player?.updatePlayback()
                        }

                        override fun f(owner: LifecycleOwner) {}

                        // Stops, then releases the player's resources. No playback call should
                        // reach the player after this.
                        override fun h(owner: LifecycleOwner) {
                            player?.stop()
                            player?.release()
                        }

                        override fun i(owner: LifecycleOwner) {}
                    }
                )

                nextButton.setOnClickListener { publishAction(PumpCheckoutSuccessfulAction.ContinueClicked) }
            }
        }
    }
}
