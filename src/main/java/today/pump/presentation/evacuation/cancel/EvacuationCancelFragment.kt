/*
 * Wires the evacuation cancel screen to two MVIKotlin stores, one for the reason list and
 * selection and one for the typed text and the cancel call; their states combine into one view
 * state. The binding lives from view creation to view destruction, and both stores are disposed
 * with the view. Loading starts once everything is set up, and any label from the cancel store
 * replaces this screen with EvacuationFailureScreen.
 */
package today.pump.presentation.evacuation.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.CancelRequest
import cancelorder.CancelOrderContract
import cancelorder.CancelOrderStoreFactory
import cancelreasons.CancelReasonsContract
import cancelreasons.CancelReasonsContract.Status
import cancelreasons.CancelReasonsStoreFactory
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import iv.EvacuationCancelAction
import iv.EvacuationCancelState
import iv.ReasonsState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import screens.ARG_ARGUMENTS
import screens.EvacuationFailureScreen
import today.pump.PumpApplication
import today.pump.R
import today.pump.domain.model.CancellationReasonModel
import today.pump.domain.model.CancellationReasonsModel
import today.pump.presentation.model.evacuation.EvacuationCancelOrderStates
import today.pump.presentation.model.evacuation.EvacuationCancellationReasonUiModel
import today.pump.presentation.model.orders.EvacuationOrderDetailsArgumentsModel
import wm.EvacuationCancelBinding

/**
 * Cancels the evacuation order of its arguments: the reasons store loads the reasons and keeps the
 * chosen one, the cancel store sends it; a cancelled evacuation leads to its result screen.
 */
class EvacuationCancelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EvacuationCancelBinding.inflate(inflater, container, false).root

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        val app = requireActivity().application as PumpApplication
        // A missing argument throws here, so the screen must be opened with
        // EvacuationOrderDetailsArgumentsModel under ARG_ARGUMENTS.
        val orderId = requireArguments().getParcelable<EvacuationOrderDetailsArgumentsModel>(ARG_ARGUMENTS)!!.model.id
        val lifecycle = viewLifecycleOwner.lifecycle
        val view = EvacuationCancelViewImpl(EvacuationCancelBinding(root), lifecycle)
        // The loader maps each reason's message to a CancellationReasonModel; a missing list loads
        // as empty rather than failing.
        val reasonsStore = CancelReasonsStoreFactory(DefaultStoreFactory()) {
            CancellationReasonsModel(app.api.evacuationCancellationReasons().cancellationReasons.orEmpty().map { CancellationReasonModel(it.message) })
        }.create()
        // orderId is captured here, so every cancel this store sends refers to this screen's
        // order.
        val cancelStore = CancelOrderStoreFactory(DefaultStoreFactory()) { reason ->
            app.api.cancelEvacuation(CancelRequest(orderId, reason))
        }.create()
        // Read once here because the extension builds the extra row without a Context.
        val anotherReason = getString(R.string.cancel_reason_another)

        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY) {
            // combine emits only after both stores have a state, and again on any change to
            // either.
            combine(cancelStore.states, reasonsStore.states, ::EvacuationCancelOrderStates).map { it.toViewState(anotherReason) } bindTo view
            view.events bindTo { action ->
                when (action) {
                    is EvacuationCancelAction.ReasonSelected ->
                        reasonsStore.accept(CancelReasonsContract.Intent.Select(action.model.message, action.model.isAnotherReason))
                    is EvacuationCancelAction.ReasonTextChanged -> cancelStore.accept(CancelOrderContract.Intent.ChangeText(action.text))
                    EvacuationCancelAction.RetryClicked -> reasonsStore.accept(CancelReasonsContract.Intent.Load)
                    // Nothing is sent when the reasons state yields no reason for the current
                    // text, so a tap with no valid choice does nothing.
                    EvacuationCancelAction.CancelEvacuation ->
                        reasonsStore.state.reasonOf(cancelStore.state.text)?.let { cancelStore.accept(CancelOrderContract.Intent.Cancel(it)) }
                    EvacuationCancelAction.NavigateBack -> app.router.exit()
                }
            }
            // The label's content is ignored; any label replaces this screen, so going back does
            // not return to it.
            cancelStore.labels bindTo { app.router.replaceScreen(EvacuationFailureScreen) }
        }
        // The stores are created per view, so a new view gets fresh stores and these are disposed
        // with the old one.
        lifecycle.asEssentyLifecycle().doOnDestroy {
            reasonsStore.dispose()
            cancelStore.dispose()
        }
        reasonsStore.accept(CancelReasonsContract.Intent.Load)
    }
}

/** The screen's state from its two stores: the listed reasons, then the "another reason" row. */
fun EvacuationCancelOrderStates.toViewState(anotherReason: String) = EvacuationCancelState(
    reasons = when (reasonsState.status) {
        Status.IDLE -> ReasonsState.Idle
        Status.LOADING -> ReasonsState.Loading
        Status.ERROR -> ReasonsState.Error
        // The another-reason row is always appended after the loaded reasons, e.g. two loaded
        // reasons give three rows, the last with isAnotherReason set.
        Status.LOADED -> ReasonsState.Success(
            reasonsState.reasons.map {
                // A listed row counts as selected only when its message matches and another is not
                // chosen, so choosing another deselects every listed row even if selected still
                // holds a listed message.
                EvacuationCancellationReasonUiModel(it.message, !reasonsState.isAnotherSelected && it.message == reasonsState.selected)
            } + EvacuationCancellationReasonUiModel(anotherReason, reasonsState.isAnotherSelected, isAnotherReason = true)
        )
    },
    inputEnabled = reasonsState.isAnotherSelected && !state.isLoading,
    nextEnabled = reasonsState.reasonOf(state.text) != null,
    cancelOrderLoading = state.isLoading,
    uiDisabled = state.isLoading,
)
