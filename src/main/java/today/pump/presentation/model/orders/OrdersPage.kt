/*
 * Models the order-history pages as a closed set of five variants, each with a display title and a
 * creatable flag, and each defaulting its service id to one fixed AppServiceId, so a `when` over
 * OrdersPage can cover every case without an else branch.
 */
package today.pump.presentation.model.orders

import today.pump.data.api.model.AppServiceId

sealed class OrdersPage {

    abstract val title: String
    abstract val canBeCreated: Boolean
    /**
     * The default is only applied when omitted, so a caller passing another value makes serviceId
     * disagree with the variant.
     */
    abstract val serviceId: AppServiceId

    data class PumpOrdersPage(
        override val title: String,
        override val canBeCreated: Boolean,
        override val serviceId: AppServiceId = AppServiceId.PUMP
    ) : OrdersPage()

    data class SmartPumpOrdersPage(
        override val title: String,
        override val canBeCreated: Boolean,
        override val serviceId: AppServiceId = AppServiceId.SMART_PUMP
    ) : OrdersPage()

    data class WashingOrders(
        override val title: String,
        override val canBeCreated: Boolean,
        override val serviceId: AppServiceId = AppServiceId.WASH
    ) : OrdersPage()

    data class EvacuationOrders(
        override val title: String,
        override val canBeCreated: Boolean,
        override val serviceId: AppServiceId = AppServiceId.EVACUATION
    ) : OrdersPage()

    data class GasStationOrders(
        override val title: String,
        override val canBeCreated: Boolean,
        override val serviceId: AppServiceId = AppServiceId.GAS_STATION
    ) : OrdersPage()

}
