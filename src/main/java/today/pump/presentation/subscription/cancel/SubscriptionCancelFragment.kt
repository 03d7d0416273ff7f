package today.pump.presentation.subscription.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.CancelRequest
import cancellationreasons.CancellationReasonsContract
import cancellationreasons.CancellationReasonsStoreFactory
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
import subscriptioncancel.SubscriptionCancelContract
import subscriptioncancel.SubscriptionCancelContract.SubscriptionCancelState
import subscriptioncancel.SubscriptionCancelModel
import subscriptioncancel.SubscriptionCancelStoreFactory
import today.pump.PumpApplication
import today.pump.R
import today.pump.domain.model.subscription.SubscriptionCancellationReasonType
import today.pump.presentation.model.subscription.SubscriptionCancelFlowArgumentsModel
import today.pump.presentation.model.subscription.SubscriptionCancelStates

/**
 * Cancels the subscription of its arguments: the subscription cancel store loads the reasons and
 * keeps the chosen one, the cancellation reasons store sends it; a cancelled subscription goes back.
 */
class SubscriptionCancelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SubscriptionCancelBinding.inflate(inflater, container, false).root

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        val app = requireActivity().application as PumpApplication
        val subscriptionId = requireArguments().getParcelable<SubscriptionCancelFlowArgumentsModel>(ARG_ARGUMENTS)!!.subscriptionId
        val lifecycle = viewLifecycleOwner.lifecycle
        val view = SubscriptionCancelViewImpl(SubscriptionCancelBinding(root), lifecycle)
        val reasonsStore = SubscriptionCancelStoreFactory(DefaultStoreFactory(), getString(R.string.cancel_reason_another)) {
            app.api.subscriptionCancellationReasons().cancellationReasons.orEmpty().map { it.message }
        }.create()
        val sendStore = CancellationReasonsStoreFactory(DefaultStoreFactory()) { reason ->
            app.api.cancelSubscription(CancelRequest(subscriptionId, reason))
        }.create()

        bind(lifecycle.asEssentyLifecycle(), BinderLifecycleMode.CREATE_DESTROY) {
            combine(reasonsStore.states, sendStore.states, ::SubscriptionCancelStates).map { it.toViewModel() } bindTo view
            view.events bindTo { action ->
                when (action) {
                    is SubscriptionCancelAction.ReasonSelected -> reasonsStore.accept(SubscriptionCancelContract.Intent.Select(action.model))
                    is SubscriptionCancelAction.ReasonTextChanged -> sendStore.accept(CancellationReasonsContract.Intent.ChangeText(action.text))
                    SubscriptionCancelAction.RetryClicked -> reasonsStore.accept(SubscriptionCancelContract.Intent.Load)
                    SubscriptionCancelAction.NextClicked ->
                        SubscriptionCancelStates(reasonsStore.state, sendStore.state).reason()
                            ?.let { sendStore.accept(CancellationReasonsContract.Intent.Send(it)) }
                    SubscriptionCancelAction.CloseClicked -> app.router.exit()
                }
            }
            sendStore.labels bindTo { app.router.exit() }
        }
        lifecycle.asEssentyLifecycle().doOnDestroy {
            reasonsStore.dispose()
            sendStore.dispose()
        }
        reasonsStore.accept(SubscriptionCancelContract.Intent.Load)
    }
}

/** The reason to send: the chosen listed one, or the typed text when "another reason" is chosen. */
private fun SubscriptionCancelStates.reason(): String? {
    val selected = (state as? SubscriptionCancelState.Content)?.items?.firstOrNull { it.isSelected } ?: return null
    return if (selected.rawModel.type == SubscriptionCancellationReasonType.Another) reasonsState.text.takeIf { it.isNotBlank() }
    else selected.message
}

private fun SubscriptionCancelStates.isAnotherSelected() =
    (state as? SubscriptionCancelState.Content)?.items?.any { it.isSelected && it.rawModel.type == SubscriptionCancellationReasonType.Another } == true

/** The screen's model from its two stores. */
fun SubscriptionCancelStates.toViewModel() = SubscriptionCancelModel(
    state = state,
    isReasonEditable = isAnotherSelected() && !reasonsState.isSending,
    isNextButtonEnabled = reason() != null,
    isCancelInProgress = reasonsState.isSending,
    isUiDisabled = reasonsState.isSending,
)
