/*
 * Checks that the status and type parsers turn server strings into enums whatever their letter
 * case, and fall back to UNKNOWN for null or unrecognised values. Some parsers are top-level
 * functions called directly. Others are getters on response classes, built either by Gson from a
 * one-field JSON object or by a constructor. Each test pairs case-varied matches with at least one
 * miss.
 */
package today.pump.data.api.model

import com.google.gson.Gson

import org.junit.Assert.assertEquals
import org.junit.Test

import today.pump.domain.model.MeStatus
import today.pump.domain.model.PumpOrderPaymentType
import today.pump.domain.model.PumpOrderStatus
import today.pump.domain.model.parseOrderPaymentType
import today.pump.domain.model.parseOrderStatus
import today.pump.presentation.model.orders.EvacuationOrderStatus
import today.pump.presentation.model.orders.parseEvacuationOrderStatus

class StatusParsersTest {

    /**
     * One Gson instance serves every test and the command helper. It is used only to fill a
     * response's status field from JSON text.
     */
    private val gson = Gson()

    @Test
    fun orderStatusAndPaymentTypeIgnoreCaseAndFallBackToUnknown() {
        assertEquals(PumpOrderStatus.QUEUED, parseOrderStatus("queued"))
        assertEquals(PumpOrderStatus.CANCELED, parseOrderStatus("Canceled"))
        // Here "cancelled", with a double l, does not match CANCELED. A spelling difference, not
        // only a case difference, falls through to UNKNOWN.
        assertEquals(PumpOrderStatus.UNKNOWN, parseOrderStatus("cancelled"))
        assertEquals(PumpOrderPaymentType.CARD, parseOrderPaymentType("CARD"))
        assertEquals(PumpOrderPaymentType.ACCOUNT, parseOrderPaymentType("account"))
        assertEquals(PumpOrderPaymentType.UNKNOWN, parseOrderPaymentType(null))
        // A payment type outside the enum, such as "cash", gives UNKNOWN just as null does.
        assertEquals(PumpOrderPaymentType.UNKNOWN, parseOrderPaymentType("cash"))
    }

    @Test
    fun washEvacuationAndGasStationStatuses() {
        // Washing statuses take the double-l spelling, unlike the pump order status above.
        assertEquals(WashingOrderStatus.CANCELLED_BY_PARTNER, parseWashingOrderStatus("CANCELLED_BY_PARTNER"))
        assertEquals(WashingOrderStatus.UNKNOWN, parseWashingOrderStatus(null))
        assertEquals(EvacuationOrderStatus.NOT_ACCEPTED, parseEvacuationOrderStatus("Not_Accepted"))
        assertEquals(EvacuationOrderStatus.UNKNOWN, parseEvacuationOrderStatus("lost"))

        // The JSON carries only the status field, so getStatus must work with every other field
        // unset. Mixed-case "Ready_To_Pump" maps to READY_TO_PUMP.
        val ready = gson.fromJson("""{"status":"Ready_To_Pump"}""", GasStationOrderListResponse::class.java)
        assertEquals(GasStationOrderStatus.READY_TO_PUMP, ready.getStatus())
        val none = gson.fromJson("""{"status":"paused"}""", GasStationOrderDetailsResponse::class.java)
        assertEquals(GasStationOrderStatus.UNKNOWN, none.getStatus())
    }

    @Test
    fun barrelCommandStatus() {
        assertEquals(BarrelCommandStatus.DONE, command("DONE").getStatus())
        assertEquals(BarrelCommandStatus.PENDING, command("pending").getStatus())
        assertEquals(BarrelCommandStatus.UNKNOWN, command("sent").getStatus())
    }

    @Test
    fun appServiceIdForServicesAndHistoryTabs() {
        // Services and history tabs share the AppServiceId mapping. Lowercase "smart_pump" gives
        // SMART_PUMP, and an id outside the enum such as "taxi" gives UNKNOWN.
        assertEquals(AppServiceId.GAS_STATION, Service("GAS_STATION", "АЗС", false).getId())
        assertEquals(AppServiceId.SMART_PUMP, HistoryTab("smart_pump", true).getId())
        assertEquals(AppServiceId.UNKNOWN, HistoryTab("taxi", true).getId())
    }

    @Test
    fun userStatusIgnoresCaseAndNullIsUnknown() {
        assertEquals(MeStatus.OK, startApp("ok").getUserStatus())
        assertEquals(MeStatus.NO_EMAIL, startApp("No_Email").getUserStatus())
        assertEquals(MeStatus.UNKNOWN, startApp(null).getUserStatus())
        assertEquals(MeStatus.UNKNOWN, startApp("blocked").getUserStatus())
    }

    /**
     * Builds a barrel command whose JSON holds only the given status. The value is spliced into
     * the JSON text unescaped, so it must not contain quotes.
     */
    private fun command(status: String) =
        gson.fromJson("""{"status":"$status"}""", BarrelOrderCommand::class.java)

    /**
     * Only the first argument, the user status, varies. The other seven are null or an empty list,
     * and getUserStatus must tolerate them.
     */
    private fun startApp(status: String?) =
        StartAppResponse(status, null, null, null, null, emptyList(), null, null)
}
