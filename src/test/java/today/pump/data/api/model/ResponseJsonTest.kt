package today.pump.data.api.model

import com.google.gson.Gson

import java.math.BigDecimal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

import today.pump.domain.model.MeStatus

class ResponseJsonTest {

    private val gson = Gson()

    @Test
    fun pumpOrderParsesWithNestedModelsDecimalsAndNulls() {
        val order = gson.fromJson(PUMP_ORDER_JSON, PumpOrderResponse::class.java)

        assertEquals("o1", order.orderId)
        assertEquals(BigDecimal("50.50"), order.car.tankVolume)
        assertEquals(BigDecimal("10.10"), order.billing.discount)
        assertEquals(BigDecimal("40.25"), order.maxFuelVolume)
        assertNull(order.fuelVolume)
        assertEquals("В очереди", order.status.displayName)
        assertNull(order.refueller)
        assertEquals(90, order.tanker!!.bearing)
        assertEquals(true, order.isActive)
        assertTrue(order.summary.single().isBold)
        assertEquals("https://r", order.paymentTransactions!!.single().receiptUrl)
    }

    @Test
    fun startAppParsesAndGivesTheUserStatus() {
        val json = """{"status":"no_car","should_review_app":true,"has_unread_notifications":null,
            "referral_info":{"text":"t","shared_text":"s"},
            "refueller_app_menu":[{"title":"Menu","url":"https://m"}],
            "ultra":{"prices":[],"subscription":null,"has_car_with_subscription":true}}"""
        val startApp = gson.fromJson(json, StartAppResponse::class.java)

        assertEquals(true, startApp.shouldReviewApp)
        assertNull(startApp.hasUnreadNotifications)
        assertEquals("s", startApp.referralInfo!!.sharedText)
        assertEquals("https://m", startApp.refuellerAppMenu.single().url)
        assertTrue(startApp.ultra!!.hasCarWithSubscription)
        assertEquals(MeStatus.NO_CAR, startApp.getUserStatus())
    }

    @Test
    fun washOrderParsesOptionsAndNullParts() {
        val json = """{"id":"w1","total":"990.00","status":"processing","can_be_cancelled":false,
            "car":null,"wash":{"address":"Street 1","lat":55.5,"lon":37.5},
            "options":[{"name":"Wax","price":"150.5"},{"name":"Free","price":null}],
            "status_details":null,"summary":[],"payment_transactions":null}"""
        val order = gson.fromJson(json, WashOrderResponse::class.java)

        assertEquals(BigDecimal("990.00"), order.total)
        assertEquals(WashingOrderStatus.PROCESSING, parseWashingOrderStatus(order.status))
        assertNull(order.car)
        assertEquals("Street 1", order.wash!!.address)
        assertEquals(BigDecimal("150.5"), order.options!![0].price)
        assertNull(order.options!![1].price)
        assertTrue(order.summary.isEmpty())
        assertNull(order.paymentTransactions)
    }

    @Test
    fun evacuationOrderParsesInsideItsWrapper() {
        val json = """{"evacuation":{"id":"e1","status":"assigned","source_lat":1.5,"source_lon":2.5,
            "destination_lat":3.5,"destination_lon":4.5,"driver":{"lat":1.0,"lon":2.0,"bearing":45,
            "full_name":"Ivan","truck_number":"T1"},"can_be_cancelled":true,"support_phone":"+7",
            "potential_cancellation_fee":"500.00"}}"""
        val order = gson.fromJson(json, EvacuationOrderResponse::class.java).evacuation

        assertEquals(4.5, order.destinationLon, 0.0)
        assertEquals("Ivan", order.driver!!.fullName)
        assertNull(order.driver!!.phone)
        assertEquals(BigDecimal("500.00"), order.potentialCancellationFee)
    }

    @Test
    fun cancellationReasonsParseWithListsAndNullList() {
        val reasons = gson.fromJson(
            """{"cancellation_reasons":[{"message":"Late"},{"message":"Other"}]}""",
            CancellationReasonsResponse::class.java
        )
        assertEquals(listOf("Late", "Other"), reasons.cancellationReasons.map { it.message })

        val evacuationReasons = gson.fromJson(
            """{"cancellation_reasons":null}""", EvacuationCancellationReasonsResponse::class.java
        )
        assertNull(evacuationReasons.cancellationReasons)
    }

    companion object {
        const val PUMP_ORDER_JSON = """{"order_id":"o1",
            "car":{"car_id":"c1","model":"Lada","color":"white","number":"A123BC","image":null,
                "fuel_type":"AI-95","fuel_color":"#FF0000","tank_volume":"50.50"},
            "lat":55.7,"lon":37.6,"address":"Moscow","max_fuel_volume":40.25,"fuel_volume":null,
            "is_closed_area":true,"billing":{"delivery_price":"0","discount_description":null,
                "discount":"10.10","fuel_price":"52.3","total":"1000.00"},
            "status":{"name":"queued","display_name":"В очереди"},"refueller":null,
            "tanker":{"model":"GAZ","number":"X1","lat":55.1,"lon":37.2,"bearing":90},
            "is_active":true,"photos":["p1","p2"],"estimated_time":600,"type":"express",
            "summary":[{"description_color":"#000000","value_color":"#111111","is_bold":true,
                "key":"total","description":"Итого","value":"1000"}],
            "should_share_referral_code":true,"bonus_points_to_earn":5,"bonus_points_to_spend":0,
            "payment_transactions":[{"created_at":"2024-01-01","receipt_url":"https://r"}],
            "should_review":false,"payment_type":"card"}"""
    }
}
