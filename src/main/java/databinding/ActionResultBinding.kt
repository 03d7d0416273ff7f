/*
 * Holds typed references to the result layout's views, and bind resolves every id once, so callers
 * never look these views up again.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ui.PlayerView
import today.pump.R

/** The views of action_result, the layout of the result screens. */
class ActionResultBinding(
    private val rootView: FrameLayout,
    @JvmField val actionResultContent: ConstraintLayout,
    @JvmField val resultTitle: TextView,
    @JvmField val resultMessage: TextView,
    @JvmField val iconResultStatus: ImageView,
    @JvmField val nextButton: AppCompatButton,
    @JvmField val bgAnimationView: PlayerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * The root must be a FrameLayout or the cast throws. The lookups run in constructor order,
         * so the argument order must match the constructor's, and a missing id fails at this call
         * rather than on first use.
         */
        fun bind(root: View) = ActionResultBinding(
            root as FrameLayout,
            root.findViewById(R.id.action_result_content),
            root.findViewById(R.id.result_title),
            root.findViewById(R.id.result_message),
            root.findViewById(R.id.icon_result_status),
            root.findViewById(R.id.next_button),
            root.findViewById(R.id.bg_animation_view),
        )
    }
}
