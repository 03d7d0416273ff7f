/*
 * Runs the wash order cancel screen from two stores that the fragment creates for each new view.
 * The reasons store loads the cancellation reasons from the app's API and keeps the chosen one.
 * The cancel store holds the typed text and sends the cancel request for the order id from the
 * arguments. Their states are combined and mapped by toViewState into one view state, and view
 * actions go to whichever store owns them. A label from the cancel store closes the screen, and
 * both stores are disposed with the view.
 */
package today.pump.presentation.washing.cancelorder.cancel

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
import databinding.WashingCancelOrderBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import screens.ARG_ARGUMENTS
import today.pump.PumpApplication
import today.pump.R
import today.pump.domain.model.CancellationReasonModel
import today.pump.domain.model.CancellationReasonsModel
import today.pump.presentation.model.orders.WashingOrderDetailsArgumentsModel
import today.pump.presentation.model.washing.WashingCancelOrderStates
import today.pump.presentation.model.washing.WashingCancellationReasonUiModel
import washingcancelorder.CancelOrderStatus
import washingcancelorder.WashingCancelOrderAction
import washingcancelorder.WashingCancelOrderState

/**
 * Cancels the wash order of its arguments: the reasons store loads the reasons and keeps the
 * chosen one, the cancel store sends it; a cancelled order goes back.
 */
class WashingCancelOrderFragment : Fragment() {

    /**
     * The layout is inflated here and bound again from its root in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WashingCancelOrderBinding.inflate(inflater, container, false).root

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        val app = requireActivity().application as PumpApplication
        // Throws when the arguments lack the parcelled order model; only its id is used, captured
        // by the cancel call below.
        val orderId = requireArguments().getParcelable<WashingOrderDetailsArgumentsModel>(ARG_ARGUMENTS)!!.model.id
        val lifecycle = viewLifecycleOwner.lifecycle
        val view = WashingCancelOrderViewImpl(WashingCancelOrderBinding(root), lifecycle)
        // A null reason list from the API becomes an empty one, so a loaded response still gives
        // Content, with only the another-reason row.
        val reasonsStore = CancelReasonsStoreFactory(DefaultStoreFactory()) {
            CancellationReasonsModel(app.api.washOrderCancellationReasons().cancellationReasons.orEmpty().map { CancellationReasonModel(it.message) })
        }.create()
        // Each Cancel intent's reason goes into one request with the order id fixed for this view.
        val cancelStore = CancelOrderStoreFactory(DefaultStoreFactory()) { reason ->
            app.api.cancelWashOrder(CancelRequest(orderId, reason))
        }.create()
        // Read once per view, so the mapping below, which runs on every state, needs no Context.
        val anotherReason = getString(R.string.cancel_reason_another)

        // The bindings live between the view lifecycle's create and destroy, so no store output
        // reaches a destroyed view.
        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY) {
            // combine pairs each new state of either store with the other's latest, so a typed
            // character and a reason choice both redraw the whole screen.
            combine(cancelStore.states, reasonsStore.states, ::WashingCancelOrderStates).map { it.toViewState(anotherReason) } bindTo view
            view.events bindTo { action ->
                when (action) {
                    is WashingCancelOrderAction.ReasonSelected ->
                        reasonsStore.accept(CancelReasonsContract.Intent.Select(action.model.message, action.model.isAnotherReason))
                    is WashingCancelOrderAction.ReasonTextChanged -> cancelStore.accept(CancelOrderContract.Intent.ChangeText(action.text))
                    // Retry reruns the same load that the end of onViewCreated starts.
                    WashingCancelOrderAction.RetryClicked -> reasonsStore.accept(CancelReasonsContract.Intent.Load)
                    // reasonOf builds what is sent from the chosen reason and the typed text. When
                    // it gives null, the click sends nothing; toViewState uses the same check to
                    // disable submit.
                    WashingCancelOrderAction.SubmitClicked ->
                        reasonsStore.state.reasonOf(cancelStore.state.text)?.let { cancelStore.accept(CancelOrderContract.Intent.Cancel(it)) }
                    WashingCancelOrderAction.CloseClicked -> app.router.exit()
                }
            }
            // Every label the cancel store emits is taken as a finished cancel and closes the
            // screen, whatever its value.
            cancelStore.labels bindTo { app.router.exit() }
        }
        // Disposed on the same view destroy that ends the bindings, since the next view makes new
        // stores.
        lifecycle.asEssentyLifecycle().doOnDestroy {
            reasonsStore.dispose()
            cancelStore.dispose()
        }
        // The first load is asked for here, after the bindings are set up; later loads come only
        // from retry.
        reasonsStore.accept(CancelReasonsContract.Intent.Load)
    }
}

/** The screen's state from its two stores: the listed reasons, then the "another reason" row. */
fun WashingCancelOrderStates.toViewState(anotherReason: String) = WashingCancelOrderState(
    status = when (reasonsState.status) {
        Status.IDLE -> CancelOrderStatus.Initial
        Status.LOADING -> CancelOrderStatus.Loading
        Status.ERROR -> CancelOrderStatus.Error
        // Only LOADED gives a list: the fetched reasons in order, then one extra row with the
        // another-reason text and isAnotherReason set.
        Status.LOADED -> CancelOrderStatus.Content(
            reasonsState.reasons.map {
                // A listed reason is marked when its message equals the selected one and the
                // another row is not chosen. For example, with selected "Late" and
                // isAnotherSelected true, no listed row is marked and only the last row is. Below,
                // input is enabled only for the another row while no cancel runs.
                WashingCancellationReasonUiModel(it.message, !reasonsState.isAnotherSelected && it.message == reasonsState.selected)
            } + WashingCancellationReasonUiModel(anotherReason, reasonsState.isAnotherSelected, isAnotherReason = true)
        )
    },
    isInputEnabled = reasonsState.isAnotherSelected && !state.isLoading,
    isSubmitEnabled = reasonsState.reasonOf(state.text) != null,
    isLoading = state.isLoading,
    isUiDisabled = state.isLoading,
)
