/*
 * Lifecycle observer that removes the given view from the given parent once the observed owner
 * reaches onDestroy; every other lifecycle callback does nothing.
 */
package today.pump.presentation.utils

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AutoHidingViewObserver(
    private val parent: ViewGroup,
    private val view: View
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        parent.removeView(view)
    }
}
