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
import today.pump.data.api.model.ResponseJsonTest
import today.pump.data.api.model.StartAppResponse
import today.pump.data.api.model.WashingOrderStatus
import today.pump.domain.model.PumpOrderModelsTest.Companion.order
import today.pump.domain.model.PumpOrderModelsTest.Companion.roundTrip
import today.pump.domain.model.PumpOrderStatus
import today.pump.domain.model.PumpOrderType
import today.pump.presentation.model.evacuation.EvacuationCheckoutSuccessfulArgumentsModel
import today.pump.presentation.model.orders.PaymentTransactionUiModel
import today.pump.presentation.model.orders.PumpReviewModels
import today.pump.presentation.model.orders.WashCarOrderOptionsUiModel
import today.pump.presentation.model.orders.WashCarOrderUiModel
import today.pump.presentation.model.orders.WashOrderUiModel
import today.pump.presentation.model.orders.WashOrderWashUiModel
import today.pump.presentation.model.orders.WashStatusDetailsUiModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArgumentParcelsTest {

    @Test
    fun screenArgumentsSurviveAParcel() {
        val review = PumpReviewModels(order("r1", PumpOrderStatus.COMPLETED, true, PumpOrderType.REGULAR), 5)
        assertEquals(review, roundTrip(review, PumpReviewModels.CREATOR))

        val evacuation = EvacuationCheckoutSuccessfulArgumentsModel("e1")
        assertEquals(evacuation, roundTrip(evacuation, EvacuationCheckoutSuccessfulArgumentsModel.CREATOR))
    }

    @Test
    fun washOrderWithParcelizeParts() {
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

        val bare = full.copy(wash = null, car = null, statusDetails = null, formattedOptions = emptyList(), paymentTransactions = null)
        assertEquals(bare, roundTrip(bare, WashOrderUiModel.CREATOR))
        val noPayments = full.copy(paymentTransactions = emptyList())
        assertEquals(noPayments, roundTrip(noPayments, WashOrderUiModel.CREATOR))
    }

    @Test
    fun parsedResponsesSurviveAParcel() {
        val gson = Gson()
        val order = gson.fromJson(ResponseJsonTest.PUMP_ORDER_JSON, PumpOrderResponse::class.java)
        assertEquals(order, roundTrip(order, PumpOrderResponse.CREATOR))

        val startApp = gson.fromJson(
            """{"status":"ok","referral_info":{"text":"t","shared_text":"s"},"refueller_app_menu":[],
                "ultra":{"prices":[],"subscription":null,"has_car_with_subscription":false}}""",
            StartAppResponse::class.java
        )
        assertEquals(startApp, roundTrip(startApp, StartAppResponse.CREATOR))
    }
}
