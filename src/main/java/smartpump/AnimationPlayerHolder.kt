/*
 * Lets code reach and clear a view's ExoPlayer through one mutable property.
 */
package smartpump

import com.google.android.exoplayer2.ExoPlayer

/** A view that owns the player of its background animation; null once released. */
interface AnimationPlayerHolder {
    var player: ExoPlayer?
}
