/*
 * Shows a fixed order-success result screen. The title, message, icon and button label are set
 * once from resources, and because the model type is Any and renderer is not overridden, nothing
 * is drawn from models. A looping background clip plays in bgAnimationView through an ExoPlayer
 * built during construction. A lifecycle observer pauses the player on stop, resumes it on start,
 * and stops and releases it on destroy. The only output is ContinueClicked, dispatched when the
 * button is tapped.
 */
package today.pump.presentation.pump.checkout.successful

import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ah.createRawMediaSource
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import databinding.ActionResultBinding
import g30.RawPlayerListener
import pumpcheckout.PumpCheckoutSuccessfulAction
import today.pump.R
import viewutil.ViewUtils

class PumpCheckoutSuccessfulViewImpl(viewBinding: ActionResultBinding, lifecycle: Lifecycle) :
    BaseMviView<Any, PumpCheckoutSuccessfulAction>() {

    private var player: ExoPlayer? = null

    init {
        with(viewBinding) {
            with(actionResultContent) {
                ViewUtils.setupInsets(actionResultContent)
                resultTitle.setText(R.string.order_success_title)
                resultMessage.setText(R.string.order_success_message)
                iconResultStatus.setImageResource(R.drawable.ic_big_success_mark)
                nextButton.setText(R.string.action_continue)

                val context = root.context
                // REPEAT_MODE_ONE loops the single media item. Because playWhenReady is set before
                // prepare, playback begins as soon as enough of the clip is buffered, with no
                // further start call.
                player = ExoPlayer.Builder(context).build().apply {
                    bgAnimationView.setShutterBackgroundColor(Color.WHITE)
                    setRepeatMode(Player.REPEAT_MODE_ONE)
                    playWhenReady = true
                    bgAnimationView.player = this
                    addListener(RawPlayerListener(this, context, R.raw.pump_original))
                    // The source is built from the same raw resource that is handed to
                    // RawPlayerListener above, so switching the clip means changing both
                    // references.
                    setMediaSource(
                        createRawMediaSource(ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, "TANKLY")), R.raw.pump_original),
                    )
                    prepare()
                }
                lifecycle.addObserver(
                    object : DefaultLifecycleObserver {

                        // Starts playback again. It mirrors onStop, which clears the same flag.
                        override fun onStart(owner: LifecycleOwner) {
                            player?.playWhenReady = true
                        }

                        override fun onCreate(owner: LifecycleOwner) {}

                        // Clearing playWhenReady only pauses and keeps the prepared source, so
                        // onStart can resume without preparing again.
                        override fun onStop(owner: LifecycleOwner) {
                            player?.playWhenReady = false
                        }

                        override fun onPause(owner: LifecycleOwner) {}

                        override fun onDestroy(owner: LifecycleOwner) {
                            player?.stop()
                            player?.release()
                        }

                        override fun onResume(owner: LifecycleOwner) {}
                    }
                )

                nextButton.setOnClickListener { dispatch(PumpCheckoutSuccessfulAction.ContinueClicked) }
            }
        }
    }
}
