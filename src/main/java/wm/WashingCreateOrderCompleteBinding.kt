/*
 * Holds the inflated washing_create_order_complete layout: the root FrameLayout plus typed
 * references to its video background, close button, result message, shimmer-wrapped invite button
 * and promo rules text. bind looks each child up under the root once, so callers use fields
 * instead of repeated findViewById calls.
 */
package wm

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import today.pump.R

/** The views of washing_create_order_complete. */
class WashingCreateOrderCompleteBinding(
    private val rootView: FrameLayout,
    @JvmField val bgAnimationView: PlayerView,
    @JvmField val closeButton: TextView,
    @JvmField val resultMessage: TextView,
    @JvmField val inviteFriendButtonShimmer: ShimmerFrameLayout,
    @JvmField val inviteFriendButton: ConstraintLayout,
    @JvmField val promoRules: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * The root must be a FrameLayout, and each id must resolve under it to a view of the
         * field's type, or binding throws.
         */
        fun bind(root: View) = WashingCreateOrderCompleteBinding(
            root as FrameLayout,
            root.findViewById(R.id.bg_animation_view),
            root.findViewById(R.id.close_button),
            root.findViewById(R.id.result_message),
            root.findViewById(R.id.invite_friend_button_shimmer),
            root.findViewById(R.id.invite_friend_button),
            root.findViewById(R.id.promo_rules),
        )
    }
}
