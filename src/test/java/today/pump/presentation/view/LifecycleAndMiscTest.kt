/*
 * Robolectric tests of smaller pieces: the avatar views, the drag-to-dismiss popup layout, three
 * lifecycle observers driven by one hand-moved Android lifecycle, and the transform type
 * attribute. The popup test feeds synthetic touch streams and waits for the layout to settle. The
 * lifecycle test steps a LifecycleRegistry through RESUMED, CREATED and DESTROYED and checks each
 * observer's effect at every step.
 */
package today.pump.presentation.view

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.Lifecycle as EssentyLifecycle
import com.arkivanov.mvikotlin.core.lifecycle.AndroidLifecycleObserverAdapter
import com.google.android.exoplayer2.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import smartpump.AnimationPlayerHolder
import today.pump.R
import today.pump.presentation.smartpumprefueling.refueling.SetupAnimationObserver
import today.pump.presentation.utils.AutoHidingViewObserver
import today.pump.presentation.utils.popup.PopupDragLayout

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifecycleAndMiscTest {
    private val activity = activity()

    /**
     * A LifecycleOwner whose state the test sets directly. createUnsafe skips the main-thread
     * check that LifecycleRegistry otherwise makes on each call.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun avatarClickAndClearAvatar() {
        val avatar = AvatarView(activity)
        var clicks = 0
        avatar.setAvatarClickListener { clicks++ }
        // The listener is reached through the inner avatar image, not the outer view.
        avatar.findViewById<ImageView>(R.id.avatarImage).performClick()
        assertEquals(1, clicks)

        val refueller = activity.show(RefuellerInfoSmallView(activity, null))
        refueller.clearAvatar()
        // After clearAvatar, the avatar image has no background.
        assertNull(refueller.findViewById<ImageView>(R.id.avatarImageVRIS).background)
    }

    /**
     * Sends a down, five evenly spaced moves and an up, all at x 50 with event times 20 ms apart.
     * For dy 60, the moves land at y 62, 74, 86, 98 and 110. idle(1000) then lets the layout
     * finish springing back or dismissing.
     */
    private fun drag(layout: PopupDragLayout, dy: Float) {
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        for (step in 1..5) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 50f, 50f + dy * step / 5, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50f, 50f + dy, 0))
        idle(1000)
    }

    @Test
    fun popupDragsBackOrDismisses() {
        val layout = activity.show(PopupDragLayout(activity, null))
        val sheet = View(activity)
        // The sheet is 300 px tall and sits at the top of the layout.
        layout.addView(sheet, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300))
        idle()

        // A 60 px drag is too short, so the sheet returns to top 0. A 200 px drag carries it to or
        // past the layout's bottom, and the layout hides itself.
        drag(layout, 60f)
        assertEquals(0, sheet.top)
        assertEquals(View.VISIBLE, layout.visibility)

        drag(layout, 200f)
        assertTrue(sheet.top >= layout.height)
        assertEquals(View.GONE, layout.visibility)
    }

    @Test
    fun observersFollowTheLifecycle() {
        val owner = Owner()
        val androidLifecycle = owner.registry
        val registry = com.arkivanov.essenty.lifecycle.LifecycleRegistry()
        // The adapter mirrors the Android lifecycle into an Essenty registry, whose state is
        // checked after each step.
        androidLifecycle.addObserver(AndroidLifecycleObserverAdapter(registry))
        val parent = FrameLayout(activity)
        val banner = View(activity)
        parent.addView(banner)
        androidLifecycle.addObserver(AutoHidingViewObserver(parent, banner))
        // The holder starts with a real ExoPlayer, so SetupAnimationObserver has a player to
        // start, pause and clear.
        val holder = object : AnimationPlayerHolder {
            override var player: ExoPlayer? = ExoPlayer.Builder(activity).build()
        }
        val player = holder.player!!
        androidLifecycle.addObserver(SetupAnimationObserver(holder))

        // Setting RESUMED dispatches ON_CREATE, ON_START and ON_RESUME in order. Going back to
        // CREATED dispatches ON_PAUSE and ON_STOP, which pauses the player but keeps the banner.
        androidLifecycle.currentState = Lifecycle.State.RESUMED
        assertEquals(EssentyLifecycle.State.RESUMED, registry.state)
        assertTrue(player.playWhenReady)
        androidLifecycle.currentState = Lifecycle.State.CREATED
        assertEquals(EssentyLifecycle.State.CREATED, registry.state)
        assertFalse(player.playWhenReady)
        assertEquals(1, parent.childCount)

        // Only DESTROYED clears the holder's player and removes the banner from its parent.
        androidLifecycle.currentState = Lifecycle.State.DESTROYED
        assertEquals(EssentyLifecycle.State.DESTROYED, registry.state)
        assertNull(holder.player)
        assertEquals(0, parent.childCount)
    }

    @Test
    fun transformTypeKeepsOneToSevenAndMapsOthersToEight() {
        // transformType values from 1 to 7 pass through unchanged, and anything else, such as 9
        // here, becomes 8.
        assertEquals(3, PredefineTransformedTextureView(activity, attrs(R.attr.transformType to "3")).transformType)
        assertEquals(8, PredefineTransformedTextureView(activity, attrs(R.attr.transformType to "9")).transformType)
    }
}
