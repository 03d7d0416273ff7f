/*
 * Checks the isActive extension on barrel and wash orders and the isEmpty checks on Pump Plus
 * details and fuel telemetry, including on null receivers. The tests run under a plain
 * Application, and the drawable they use comes from the app's resources.
 */
package today.pump.presentation.model

import android.app.Application

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import summary.SummaryItem

import today.pump.R
import today.pump.data.api.model.WashingOrderStatus
import today.pump.domain.model.subscription.PumpPlusItemDetails
import today.pump.domain.model.subscription.TelemetryFuelUiModel
import today.pump.domain.model.subscription.isEmpty
import today.pump.presentation.model.orders.BarrelOrderUiModel
import today.pump.presentation.model.orders.WashOrderUiModel
import today.pump.presentation.model.orders.isActive

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelMappingsTest {

    @Test
    fun ordersAreActiveUntilFinished() {
        assertTrue(barrelOrder(finishedAt = null).isActive())
        assertFalse(barrelOrder(finishedAt = "2024-01-01").isActive())
        assertTrue(washOrder(finishedAt = null).isActive())
        // An empty string counts as finished for a wash order, so only a null finishedAt keeps it
        // active.
        assertFalse(washOrder(finishedAt = "").isActive())
    }

    @Test
    fun emptinessOfPumpPlusDetailsAndTelemetry() {
        // Calling isEmpty on a null receiver gives true, without an exception.
        assertTrue((null as PumpPlusItemDetails?).isEmpty)
        // A blank first field counts as empty even when the last field is set.
        assertTrue(PumpPlusItemDetails("", null, null, "event").isEmpty)
        assertFalse(PumpPlusItemDetails(null, R.drawable.img_pump_plus_feature_1, null, null).isEmpty)
        assertTrue((null as TelemetryFuelUiModel?).isEmpty())
        // A second field of 0L is enough to make the telemetry non-empty, even with every text
        // field null.
        assertFalse(TelemetryFuelUiModel(null, 0L, null, null).isEmpty())
    }

    /**
     * Every argument is fixed except finishedAt, so the active checks depend on that field alone.
     */
    private fun barrelOrder(finishedAt: String?) = BarrelOrderUiModel(
        "b1", "Address", "10:00", finishedAt, null, null, null, null, null, null, null, emptyList(), null
    )

    private fun washOrder(finishedAt: String?) = WashOrderUiModel(
        "w1", finishedAt, null, "", null, emptyList(), true, WashingOrderStatus.NEW, null, null, null,
        listOf(SummaryItem("Итого", "990", "#000000", "#111111", true)), false, null
    )
}
