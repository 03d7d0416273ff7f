package subscriptioncancel

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import subscriptioncancel.SubscriptionCancelContract.Intent
import subscriptioncancel.SubscriptionCancelContract.SubscriptionCancelState
import today.pump.domain.model.subscription.SubscriptionCancellationReasonModel
import today.pump.domain.model.subscription.SubscriptionCancellationReasonType
import today.pump.presentation.model.subscription.SubscriptionCancellationReasonUiModel

/** The store of a subscription's cancellation reasons: [loadReasons] gives their titles, [anotherReason] titles the typed one. */
class SubscriptionCancelStoreFactory(
    private val storeFactory: StoreFactory,
    private val anotherReason: String,
    private val loadReasons: suspend () -> List<String>,
) {

    fun create(): Store<Intent, SubscriptionCancelState, Nothing> =
        storeFactory.create(
            name = "SubscriptionCancelStore",
            initialState = SubscriptionCancelState.Initial,
            executorFactory = { ExecutorImpl() },
            reducer = ReducerImpl,
        )

    private sealed class Msg {
        object Loading : Msg()
        data class Loaded(val titles: List<String>) : Msg()
        object Failed : Msg()
        data class Selected(val model: SubscriptionCancellationReasonUiModel) : Msg()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Nothing, SubscriptionCancelState, Msg, Nothing>() {
        override fun executeIntent(intent: Intent) {
            when (intent) {
                Intent.Load -> {
                    dispatch(Msg.Loading)
                    scope.launch {
                        try {
                            dispatch(Msg.Loaded(loadReasons()))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            dispatch(Msg.Failed)
                        }
                    }
                }
                is Intent.Select -> dispatch(Msg.Selected(intent.model))
            }
        }
    }

    private fun item(title: String, type: SubscriptionCancellationReasonType) =
        SubscriptionCancellationReasonUiModel(title, rawModel = SubscriptionCancellationReasonModel(title, false, type))

    private val ReducerImpl = Reducer<SubscriptionCancelState, Msg> { msg ->
        when (msg) {
            Msg.Loading -> SubscriptionCancelState.Loading
            is Msg.Loaded -> SubscriptionCancelState.Content(
                msg.titles.map { item(it, SubscriptionCancellationReasonType.Predefined) } +
                    item(anotherReason, SubscriptionCancellationReasonType.Another)
            )
            Msg.Failed -> SubscriptionCancelState.Error
            is Msg.Selected -> (this as? SubscriptionCancelState.Content)?.let { content ->
                SubscriptionCancelState.Content(content.items.map {
                    val selected = it.message == msg.model.message
                    it.copy(isSelected = selected, rawModel = it.rawModel.copy(isSelected = selected))
                })
            } ?: this
        }
    }
}
