/*
 * Declares the contract of an MVIKotlin store for the refueling status of one barrel order.
 * Callers send Intent values, observe State, and receive Effect values through the store's label
 * channel. State combines a loading phase, the fetched order, and a command phase that records
 * whether START or FINISH is in progress. Action and Event are nested here but are not type
 * parameters of Store, so only an implementation uses them.
 */
package today.pump.domain.smartpump.refuelingstatus

import com.arkivanov.mvikotlin.core.store.Store
import today.pump.data.api.model.BarrelOrderCommand
import today.pump.data.api.model.BarrelOrderDetailedModel

interface SmartPumpRefuelingStatusStore :
    Store<SmartPumpRefuelingStatusStore.Intent, SmartPumpRefuelingStatusStore.State, SmartPumpRefuelingStatusStore.Effect> {

    enum class LoadingState {
        IDLE, LOADING, ERROR, DONE
    }

    /**
     * The two command cases carry the command they concern, so one set of states serves both START
     * and FINISH.
     */
    sealed class OrderRefuelingState {
        object Idle : OrderRefuelingState()
        object Finished : OrderRefuelingState()
        object Error : OrderRefuelingState()
        data class CommandSending(val command: OrderCommand) : OrderRefuelingState()
        data class WaitStatusUpdate(val command: OrderCommand) : OrderRefuelingState()
    }

    enum class OrderCommand {
        START, FINISH
    }

    sealed class Intent {
        object Refresh : Intent()
        object Start : Intent()
        object Finish : Intent()
        object Load : Intent()
        object Retry : Intent()
        object Cancel : Intent()
        object Init : Intent()
        object Resume : Intent()
        object Stop : Intent()
    }

    sealed class Action {
        object Clear : Action()
        data class UpdateOrder(val orderId: String) : Action()
    }

    sealed class Event {

        object Started : Event()

        data class FetchOrderDataComplete(val model: BarrelOrderDetailedModel) : Event()
        object Reloaded : Event()
        object Reset : Event()
        data class UpdateStartCommand(val command: BarrelOrderCommand?) : Event()
        data class UpdateFinishCommand(val command: BarrelOrderCommand?) : Event()
        object Ready : Event()
        data class CommandSendingInProgress(val command: OrderCommand) : Event()
        data class CommandSendComplete(val command: OrderCommand) : Event()
        object Closed : Event()

        /**
         * The Long is a millisecond reading, matching the unit of State.lastTimeStampUpdatedMs.
         */
        data class UpdateLastUpdatedTimeStamp(val currentTimeMillis: Long) : Event()
    }

    /**
     * barrelOrderId has no default, so every State must be built with one, while order and both
     * command fields start as null.
     */
    data class State(
        val barrelOrderId: String,
        val lastTimeStampUpdatedMs: Long = 0,
        val loadingState: LoadingState = LoadingState.IDLE,
        val order: BarrelOrderDetailedModel? = null,
        val orderRefuelingState: OrderRefuelingState = OrderRefuelingState.Idle,
        val lastCommand: BarrelOrderCommand? = null,
        val lastCommandType: OrderCommand? = null
    )

    /**
     * These fill the Store's label slot, so observers get them as one-off events rather than as
     * stored state.
     */
    sealed class Effect {
        data class ErrorCaught(val throwable: Throwable) : Effect()
        data class ErrorCaughtSilently(val throwable: Throwable) : Effect()
        object Dismissed : Effect()
        data class GoToRefuelingComplete(val order: BarrelOrderDetailedModel) : Effect()
    }

}
