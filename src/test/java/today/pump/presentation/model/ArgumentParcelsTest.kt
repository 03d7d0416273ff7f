/*
 * Checks that UI models and Gson-parsed API responses come back equal after being written to a
 * Parcel and read back through their CREATOR, using roundTrip from PumpOrderModelsTest. The
 * comparison relies on each class's equals, so any field that is dropped or changed on the way
 * through fails the assertion. The tests run under a plain Application rather than the app's own
 * class. Each model is tried with its optional parts filled, left null and set to empty, so the
 * parcel code has to keep null and empty lists apart.
 */
package today.pump.presentation.model

import android.app.Application

import com.google.gson.Gson

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import summary.SummaryItem

import today.pump.data.api.model.PumpOrderResponse
import today.pump.data.api.model.StartAppResponse
import today.pump.data.api.model.WashingOrderStatus
import today.pump.domain.model.PumpOrderModelsTest.Companion.roundTrip
import today.pump.presentation.model.orders.PaymentTransactionUiModel
import today.pump.presentation.model.orders.WashCarOrderOptionsUiModel
import today.pump.presentation.model.orders.WashCarOrderUiModel
import today.pump.presentation.model.orders.WashOrderUiModel
import today.pump.presentation.model.orders.WashOrderWashUiModel
import today.pump.presentation.model.orders.WashStatusDetailsUiModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArgumentParcelsTest {

    @Test
    fun washOrderWithParcelizeParts() {
        // Every nullable part is filled in here, including the nested wash, car, status details,
        // summary and payment lists, and the car's Pair of two strings.
        val full = WashOrderUiModel(
            "w1", null, null, "Отмена в 10:00",
            WashOrderWashUiModel("Street 1", null, 55.5, null, "pin"),
            listOf(WashCarOrderOptionsUiModel("Wax")), true, WashingOrderStatus.PROCESSING,
            WashCarOrderUiModel(null, "Lada", Pair("A123BC", "77"), 7), "note",
            WashStatusDetailsUiModel("В работе", null),
            listOf(SummaryItem("Итого", "990", "#000000", "#111111", true)), true,
            listOf(PaymentTransactionUiModel("2024-01-01", "1 января", "https://r"))
        )
        assertEquals(full, roundTrip(full, WashOrderUiModel.CREATOR))

        // Nulls every optional part and empties the options list, so the written form has to mark
        // which parts are absent.
        val bare = full.copy(wash = null, car = null, statusDetails = null, formattedOptions = emptyList(), paymentTransactions = null)
        assertEquals(bare, roundTrip(bare, WashOrderUiModel.CREATOR))
        // An empty payment list must come back as an empty list and not as null, which is why this
        // case is kept apart from the bare case.
        val noPayments = full.copy(paymentTransactions = emptyList())
        assertEquals(noPayments, roundTrip(noPayments, WashOrderUiModel.CREATOR))
    }

    @Test
    fun parsedResponsesSurviveAParcel() {
        val gson = Gson()
        // Going through Gson means the parcel sees values exactly as the API would deliver them:
        // nulls, decimal strings, nested objects and lists.
        val order = gson.fromJson(PUMP_ORDER_JSON, PumpOrderResponse::class.java)
        assertEquals(order, roundTrip(order, PumpOrderResponse.CREATOR))

        // Contains only the fields needed to build a minimal response, with empty lists and a null
        // subscription inside a nested object.
        val startApp = gson.fromJson(
            """{"status":"ok","referral_info":{"text":"t","shared_text":"s"},"refueller_app_menu":[],
                "ultra":{"prices":[],"subscription":null,"has_car_with_subscription":false}}""",
            StartAppResponse::class.java
        )
        assertEquals(startApp, roundTrip(startApp, StartAppResponse.CREATOR))
    }

    companion object {
        /**
         * Snake-case keys cover each kind of field the order response parses: nested car, billing,
         * status and tanker objects, null car and refueller fields, number and string decimals,
         * and lists of strings and of objects.
         */
        private const val PUMP_ORDER_JSON = """{"order_id":"o1",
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
