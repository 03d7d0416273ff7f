package ah

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource

/** The media source of a video bundled in res/raw, read through [factory]. */
fun createRawMediaSource(factory: ProgressiveMediaSource.Factory, resId: Int): MediaSource =
    factory.createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(resId)))
