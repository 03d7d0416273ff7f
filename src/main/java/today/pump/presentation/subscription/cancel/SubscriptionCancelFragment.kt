/*
 * Wires the subscription cancel screen to two MVIKotlin stores, one listing the reasons with their
 * selection and one holding the typed text and sending the cancel. Their combined states map to
 * SubscriptionCancelModel, and the view's actions map back to intents. The binding runs from view
 * creation to destruction, both stores are disposed with the view, and any label from the cancel
 * store exits the screen.
 */
package today.pump.presentation.subscription.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.CancelRequest
import cancellationreasons.CancellationReasonsContract
import cancellationreasons.CancellationReasonsContract.CancellationReasonsState
import cancellationreasons.CancellationReasonsStoreFactory
import cancelorder.CancelOrderContract
import cancelorder.CancelOrderStoreFactory
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import databinding.SubscriptionCancelBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import screens.ARG_ARGUMENTS
import subscriptioncancel.SubscriptionCancelAction
import subscriptioncancel.SubscriptionCancelModel
import subscriptioncancel.SubscriptionCancelState
import today.pump.PumpApplication
import today.pump.R
import today.pump.domain.model.subscription.SubscriptionCancellationReasonType
import today.pump.presentation.model.subscription.SubscriptionCancelFlowArgumentsModel
import today.pump.presentation.model.subscription.SubscriptionCancelStates
import today.pump.presentation.model.subscription.SubscriptionCancellationReasonUiModel

/**
 * Cancels the subscription of its arguments: the cancellation reasons store loads the reasons and
 * keeps the chosen one, the cancel store (an order's) sends it; a cancelled subscription goes back.
 */
class SubscriptionCancelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SubscriptionCancelBinding.inflate(inflater, container, false).root

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        val app = requireActivity().application as PumpApplication
        // A missing argument throws, so the screen must be opened with
        // SubscriptionCancelFlowArgumentsModel under ARG_ARGUMENTS.
        val subscriptionId = requireArguments().getParcelable<SubscriptionCancelFlowArgumentsModel>(ARG_ARGUMENTS)!!.subscriptionId
        val lifecycle = viewLifecycleOwner.lifecycle
        val view = SubscriptionCancelViewImpl(SubscriptionCancelBinding(root), lifecycle)
        // The store receives the another-reason title; the loader returns only the messages, and
        // an absent list becomes empty.
        val reasonsStore = CancellationReasonsStoreFactory(DefaultStoreFactory(), getString(R.string.cancel_reason_another)) {
            app.api.subscriptionCancellationReasons().cancellationReasons.orEmpty().map { it.message }
        }.create()
        // subscriptionId is captured, so each cancel this store sends is for this subscription.
        val cancelStore = CancelOrderStoreFactory(DefaultStoreFactory()) { reason ->
            app.api.cancelSubscription(CancelRequest(subscriptionId, reason))
        }.create()

        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY) {
            // combine waits until both stores have emitted, then recomputes the model on any
            // change to either.
            combine(cancelStore.states, reasonsStore.states, ::SubscriptionCancelStates).map { it.toViewModel() } bindTo view
            view.events bindTo { action ->
                when (action) {
                    is SubscriptionCancelAction.ReasonSelected -> reasonsStore.accept(CancellationReasonsContract.Intent.Select(action.model.rawModel))
                    is SubscriptionCancelAction.ReasonTextChanged -> cancelStore.accept(CancelOrderContract.Intent.ChangeText(action.text))
                    SubscriptionCancelAction.RetryClicked -> reasonsStore.accept(CancellationReasonsContract.Intent.Load)
                    // Recomputes the reason from both current states. When it is null nothing is
                    // sent, e.g. another is chosen while the text is blank.
                    SubscriptionCancelAction.NextClicked ->
                        SubscriptionCancelStates(cancelStore.state, reasonsStore.state).reason()
                            ?.let { cancelStore.accept(CancelOrderContract.Intent.Cancel(it)) }
                    SubscriptionCancelAction.CloseClicked -> app.router.exit()
                }
            }
            // The label's content is ignored; any label leaves the screen through exit.
            cancelStore.labels bindTo { app.router.exit() }
        }
        // The stores are made per view and disposed when that view's lifecycle is destroyed, so a
        // recreated view starts with a fresh load.
        lifecycle.asEssentyLifecycle().doOnDestroy {
            reasonsStore.dispose()
            cancelStore.dispose()
        }
        // The first load is requested only after binding and disposal are set up.
        reasonsStore.accept(CancellationReasonsContract.Intent.Load)
    }
}

/** The reason to send: the chosen listed one, or the typed text when "another reason" is chosen. */
private fun SubscriptionCancelStates.reason(): String? {
    // There is no reason when nothing is loaded or nothing is selected; if several reasons are
    // selected, the first one wins.
    val selected = (reasonsState as? CancellationReasonsState.Content)?.reasons?.firstOrNull { it.isSelected } ?: return null
    // Another with blank text yields null, e.g. text of only spaces, so Next stays disabled; a
    // listed reason sends its title.
    return if (selected.type == SubscriptionCancellationReasonType.Another) state.text.takeIf { it.isNotBlank() }
    else selected.title
}

/**
 * True only when the content holds a selected Another reason; any other state gives false through
 * the == true check.
 */
private fun SubscriptionCancelStates.isAnotherSelected() =
    (reasonsState as? CancellationReasonsState.Content)?.reasons?.any { it.isSelected && it.type == SubscriptionCancellationReasonType.Another } == true

/** The screen's model from its two stores. */
fun SubscriptionCancelStates.toViewModel() = SubscriptionCancelModel(
    state = when (reasonsState) {
        CancellationReasonsState.Initial -> SubscriptionCancelState.Initial
        CancellationReasonsState.Loading -> SubscriptionCancelState.Loading
        // Content rows carry the store's own reason object along with its title and selection.
        CancellationReasonsState.Error -> SubscriptionCancelState.Error
        is CancellationReasonsState.Content ->
            SubscriptionCancelState.Content(reasonsState.reasons.map { SubscriptionCancellationReasonUiModel(it.title, it.isSelected, it) })
    },
    isReasonEditable = isAnotherSelected() && !state.isLoading,
    isNextButtonEnabled = reason() != null,
    isCancelInProgress = state.isLoading,
    isUiDisabled = state.isLoading,
)
