/*
 * Holds typed references to the appointment layout's views, and bind resolves them once from the
 * given root.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import today.pump.R
import today.pump.presentation.view.ArrowedButton
import today.pump.presentation.view.RetryEmptyView

/** The views of washing_appointment. */
class WashingAppointmentBinding(
    private val rootView: View,
    @JvmField val toolbar: Toolbar,
    @JvmField val optionTitle: TextView,
    @JvmField val optionPrice: TextView,
    @JvmField val optionDescriptions: TextView,
    @JvmField val optionList: RecyclerView,
    @JvmField val nextButton: ArrowedButton,
    @JvmField val retryEmptyView: RetryEmptyView,
    @JvmField val contentContainer: FrameLayout,
) : ViewBinding {
    /**
     * The root is kept as a plain View with no cast, so any root layout type works.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Resolves eight children of root in constructor order. A missing id fails here rather
         * than on first use, and the argument order must match the constructor's.
         */
        fun bind(root: View) = WashingAppointmentBinding(
            root,
            root.findViewById(R.id.toolbar),
            root.findViewById(R.id.option_title),
            root.findViewById(R.id.option_price),
            root.findViewById(R.id.option_descriptions),
            root.findViewById(R.id.option_list),
            root.findViewById(R.id.next_button),
            root.findViewById(R.id.retry_empty_view),
            root.findViewById(R.id.content_container),
        )
    }
}
