/*
 * Shows the result screen for a cancelled evacuation order, with a looping raw video playing
 * behind the text, icon and continue button. The ExoPlayer is built and prepared in the
 * constructor. The lifecycle observer then starts and pauses it on start and stop, and stops and
 * releases it on destroy. The view must therefore be built with the lifecycle of the screen that
 * owns the binding. The continue button's clicks go to a click dispatcher constructed with a
 * continue constant and this view.
 */
package today.pump.presentation.evacuation.failure

import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.view.BaseMviView
import clicks.ViewClickDispatcher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import ah.createRawMediaSource
import databinding.ActionResultBinding
import events.EvacuationFailureEvent
import g30.RawPlayerListener
import today.pump.R
import viewutil.ViewUtils

class EvacuationFailureViewImpl(
        viewBinding: ActionResultBinding,
        lifecycle: Lifecycle
): BaseMviView<Any, EvacuationFailureEvent>() {

    /**
     * Nullable so the lifecycle callbacks can use safe calls; it is assigned once, at the end of
     * init.
     */
    private var player: ExoPlayer? = null

    init {
        val root = viewBinding.actionResultContent
        val tvTitle = viewBinding.resultTitle
        val tvMessage = viewBinding.resultMessage
        val ivMark = viewBinding.iconResultStatus
        val btnNext = viewBinding.nextButton
        val videoViewBackground = viewBinding.bgAnimationView

        ViewUtils.setupInsets(root)
        tvTitle.setText(R.string.evacuation_order_cancelled_title)
        tvMessage.setText(R.string.evacuation_order_cancelled_description)
        ivMark.setImageResource(R.drawable.ic_big_failure_mark)
        btnNext.setText(R.string.action_continue)

        val context = viewBinding.root.context
        val exoPlayer = ExoPlayer.Builder(context).build()
        videoViewBackground.setShutterBackgroundColor(Color.WHITE)
        // REPEAT_MODE_ONE loops the single raw clip without end, and playWhenReady makes it start
        // as soon as prepare has buffered it.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
        exoPlayer.setPlayWhenReady(true)
        videoViewBackground.player = exoPlayer
        // The listener gets the player, the context and the same raw resource that the media
        // source below is built from.
        exoPlayer.addListener(RawPlayerListener(exoPlayer, context, R.raw.pump_black_white))
        exoPlayer.setMediaSource(createRawMediaSource(ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, "ExampleApp")), R.raw.pump_black_white))
        exoPlayer.prepare()
        player = exoPlayer

        // If the lifecycle is already past CREATED when this is added, the missed events are
        // replayed, so onStart still turns playback on.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}
            override fun onPause(owner: LifecycleOwner) {}
            override fun onResume(owner: LifecycleOwner) {}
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

        btnNext.setOnClickListener(ViewClickDispatcher(ViewClickDispatcher.EVACUATION_FAILURE_CONTINUE, this))

    }
}
