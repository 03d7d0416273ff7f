/*
 * Binds the shared cancel_reasons layout for several cancel screens. CancelReasonsViews looks up
 * every view in its constructor, so a binding is complete once built. Each subclass adds only an
 * inflate factory, which inflates the shared layout through inflateView and hands the result to
 * the base. The shimmer is wrapped in a binding type of its own.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import today.pump.R
import today.pump.presentation.view.CommonLoadingButton
import today.pump.presentation.view.RetryEmptyView

/** The views of cancel_reasons, the layout the three cancel screens share. */
open class CancelReasonsViews(root: View) : ViewBinding {
    /**
     * The root is cast at construction, so a root that is not a FrameLayout throws
     * ClassCastException before any lookup runs.
     */
    private val rootView = root as FrameLayout
    /**
     * Each lookup is stored in a non-null typed field, so an id missing from the inflated view
     * fails at construction, not on first use.
     */
    @JvmField val bgAnimationView: PlayerView = root.findViewById(R.id.cancel_bg_animation_view)
    @JvmField val closeButtonContainer: FrameLayout = root.findViewById(R.id.cancel_close_button_container)
    @JvmField val closeButton: View = root.findViewById(R.id.cancel_close_button)
    /**
     * Callers reach the shimmer container itself as progressBar.root.
     */
    @JvmField val progressBar = CancelReasonsShimmerBinding(root.findViewById(R.id.cancel_reasons_shimmer))
    @JvmField val cancellationReasonList: RecyclerView = root.findViewById(R.id.cancel_reason_list)
    @JvmField val retryEmptyView: RetryEmptyView = root.findViewById(R.id.cancel_retry_empty_view)
    @JvmField val inputReason: EditText = root.findViewById(R.id.cancel_input_reason)
    @JvmField val nextButton: CommonLoadingButton = root.findViewById(R.id.cancel_next_button)
    @JvmField val cancelOrderProgressBar: ProgressBar = root.findViewById(R.id.cancel_order_progress_bar)
    @JvmField val uiDisabler: View = root.findViewById(R.id.cancel_ui_disabler)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * With attachToParent true, inflate returns parent rather than the layout root, so the
         * binding then casts and searches parent.
         */
        fun inflateView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View =
            inflater.inflate(R.layout.cancel_reasons, parent, attachToParent)
    }
}

/** The included shimmer shown while the reasons load. */
class CancelReasonsShimmerBinding(private val rootView: ShimmerFrameLayout) : ViewBinding {
    override fun getRoot(): ShimmerFrameLayout = rootView
}

/**
 * Adds nothing to the base views and only gives the washing cancel screen a binding type of its
 * own.
 */
class WashingCancelOrderBinding(root: View) : CancelReasonsViews(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            WashingCancelOrderBinding(inflateView(inflater, parent, attachToParent))
    }
}

class SubscriptionCancelBinding(root: View) : CancelReasonsViews(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SubscriptionCancelBinding(inflateView(inflater, parent, attachToParent))
    }
}
