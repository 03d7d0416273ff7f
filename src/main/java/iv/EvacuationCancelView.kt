/*
 * Models the evacuation cancel screen as one immutable state holding a four-way reason list and
 * four flags, plus a sealed set of actions. Three command objects each wrap the view
 * implementation and run as functions through invoke. ShowLoading and OnDataUpdated form a pair
 * around a load: one shows and starts the shimmer, and the other stops and hides it.
 */
package iv

import today.pump.presentation.evacuation.cancel.EvacuationCancelViewImpl
import today.pump.presentation.model.evacuation.EvacuationCancellationReasonUiModel
import viewutils.hide
import viewutils.setVisible
import viewutils.show

/** What the evacuation cancel screen shows. */
data class EvacuationCancelState(
    val reasons: ReasonsState,
    val inputEnabled: Boolean,
    val nextEnabled: Boolean,
    val cancelOrderLoading: Boolean,
    val uiDisabled: Boolean,
)

/** The reason list: not asked yet, loading, failed, or its items. */
sealed class ReasonsState {
    /**
     * Idle means no load has started yet, which is distinct from a Success with an empty list.
     */
    object Idle : ReasonsState()
    object Loading : ReasonsState()
    object Error : ReasonsState()
    data class Success(val items: List<EvacuationCancellationReasonUiModel>) : ReasonsState()
}

sealed class EvacuationCancelAction {
    data class ReasonSelected(val model: EvacuationCancellationReasonUiModel) : EvacuationCancelAction()
    data class ReasonTextChanged(val text: String) : EvacuationCancelAction()
    object RetryClicked : EvacuationCancelAction()
    object CancelEvacuation : EvacuationCancelAction()
    object NavigateBack : EvacuationCancelAction()
}

/** Shows the shimmer of the reasons being loaded. */
class ShowLoading(private val impl: EvacuationCancelViewImpl) {
    operator fun invoke() = with(impl.progressBar) {
        show()
        startShimmer()
    }
}

/** The load is over: the shimmer stops and goes. */
class OnDataUpdated(private val impl: EvacuationCancelViewImpl) {
    /**
     * Stopped before hiding, so no shimmer animation keeps running on a hidden view.
     */
    operator fun invoke() = with(impl.progressBar) {
        stopShimmer()
        hide()
    }
}

/** Shows or hides the reason list. */
class SetContentVisible(private val impl: EvacuationCancelViewImpl) {
    operator fun invoke(visible: Boolean) = impl.reasonList.setVisible(visible)
}
