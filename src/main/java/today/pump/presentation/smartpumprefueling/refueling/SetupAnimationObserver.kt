/*
 * Binds the player kept by an AnimationPlayerHolder to a lifecycle: it plays between onStart and
 * onStop, and onDestroy stops, releases and clears it.
 */
package today.pump.presentation.smartpumprefueling.refueling

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import smartpump.AnimationPlayerHolder

class SetupAnimationObserver(val view: AnimationPlayerHolder): DefaultLifecycleObserver {
     override fun onStart(owner: LifecycleOwner) {
        view.player?.playWhenReady = true
    }

     override fun onCreate(owner: LifecycleOwner) {}

     override fun onStop(owner: LifecycleOwner) {
        view.player?.playWhenReady = false
    }

     override fun onPause(owner: LifecycleOwner) {}

     override fun onDestroy(owner: LifecycleOwner) {
        view.player?.stop()
        view.player?.release()
        // With the holder's reference cleared, any later onStart or onStop reaches null through
        // the safe calls instead of a released player.
        view.player = null
    }

     override fun onResume(owner: LifecycleOwner) {}
}
