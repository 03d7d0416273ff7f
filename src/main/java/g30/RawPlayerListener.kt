/*
 * Reloads a raw-resource video into the player after an error, at most once for each time playback
 * reached READY.
 */
package g30

import ah.createRawMediaSource
import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * Keeps a looping background video of res/raw going: when [player] fails after the video has
 * played, it loads the video [resId] again. A video that never got ready is left idle, so a file
 * the player cannot decode gives one error and no retries.
 */
class RawPlayerListener(
    private val player: ExoPlayer,
    private val context: Context,
    private val resId: Int,
) : Player.Listener {

    private var played = false

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only entering READY arms a retry, and every other state leaves played unchanged.
        if (playbackState == Player.STATE_READY) played = true
    }

    override fun onPlayerError(error: PlaybackException) {
        if (!played) return
        // Disarmed before reloading, so a reload that fails before getting ready ends the retries
        // instead of looping.
        played = false
        player.setMediaSource(createRawMediaSource(ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)), resId))
        // A failed player stays idle until prepare is called again.
        player.prepare()
    }
}
