package today.pump.presentation.evacuation.failure

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import binding.ActionResultViewBinding
import clicks.ViewClickDispatcher
import com.google.android.exoplayer2.ui.PlayerView
import datasource.DataSourceFactory
import events.EvacuationFailureEvent
import media.MediaSources
import mediasource.ProgressiveSource
import mvi.BaseView
import playback.LoopingVideoListener
import today.pump.R
import videoplayer.VideoPlayer
import viewutil.ViewUtils

/**
 * Shows the fixed "evacuation order cancelled" result screen over a looping background video whose
 * player is driven by the given lifecycle.
 */
class EvacuationFailureViewImpl(
        viewBinding: ActionResultViewBinding,
        lifecycle: Lifecycle
): BaseView<Any, EvacuationFailureEvent>() {

    private var player: VideoPlayer? = null

    init {
        // These casts throw ClassCastException if the inflated layout uses other view types.
        val root = viewBinding.actionResultContent as ConstraintLayout
        val tvTitle = viewBinding.resultTitle
        val tvMessage = viewBinding.resultMessage
        val ivMark = viewBinding.iconResultStatus as ImageView
        val btnNext = viewBinding.nextButton as AppCompatButton
        val videoViewBackground = viewBinding.bgAnimationView as PlayerView

        ViewUtils.setupInsets(root)
        tvTitle.setText(R.string.evacuation_order_cancelled_title)
        tvMessage.setText(R.string.evacuation_order_cancelled_description)
        ivMark.setImageResource(R.drawable.ic_big_failure_mark)
        btnNext.setText(R.string.action_continue)

        val context = (viewBinding.root as FrameLayout).context
        val exoPlayer = VideoPlayer.Builder(context).build()
        // White shows through until the first video frame is rendered.
        videoViewBackground.setShutterBackgroundColor(Color.WHITE)
        exoPlayer.setRepeatMode(1)
        // Playback starts as soon as prepare() finishes, before any lifecycle callback runs.
        exoPlayer.setPlayWhenReady(true)
        videoViewBackground.player = exoPlayer
        // The listener gets the same raw resource as the media source below, so the two must
        // change together.
        exoPlayer.addListener(LoopingVideoListener(exoPlayer, context, R.raw.pump_black_white))
        exoPlayer.setMediaSource(MediaSources.fromRawResource(ProgressiveSource.Factory(DataSourceFactory(context, "ExampleApp")), R.raw.pump_black_white))
        exoPlayer.prepare()
        // Kept in a field so the lifecycle callbacks below can reach the player.
        player = exoPlayer

        lifecycle.a(object : DefaultLifecycleObserver {
            override fun c(owner: LifecycleOwner) {}
            override fun f(owner: LifecycleOwner) {}
            override fun i(owner: LifecycleOwner) {}
            override fun a(owner: LifecycleOwner) {
                player?.setPlayWhenReady(true)
                player?.refresh()
            }
            override fun e(owner: LifecycleOwner) {
                player?.setPlayWhenReady(false)
                player?.refresh()
            }
            // Nothing here builds a new player after release, so this view cannot play again
            // afterwards.
            override fun h(owner: LifecycleOwner) {
                player?.stop()
                player?.release()
            }
        })

        btnNext.setOnClickListener(ViewClickDispatcher(9, this))

    }
}
