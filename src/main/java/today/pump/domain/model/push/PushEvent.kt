/*
 * A closed set of push events, so a when over PushEvent can be exhaustive; the order-update
 * variants carry an order id, and the two objects carry nothing.
 */
package today.pump.domain.model.push

sealed class PushEvent {
    object CommonEvent : PushEvent()

    data class SmartPumpOrderUpdated(val orderId: String) : PushEvent()

    data class PumpOrderUpdated(val orderId: String) : PushEvent()

    data class GasStationOrderUpdated(val orderId: String) : PushEvent()

    data class WashOrderUpdated(val orderId: String) : PushEvent()

    object EvacuationOrderUpdated : PushEvent()
}
