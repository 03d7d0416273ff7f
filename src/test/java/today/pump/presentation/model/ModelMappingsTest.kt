package today.pump.presentation.model

import android.app.Application

import am.ResourceProvider

import android.graphics.Color

import com.google.gson.Gson

import java.math.BigDecimal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

import summary.SummaryItem

import today.pump.R
import today.pump.data.api.model.BarrelPackage
import today.pump.data.api.model.BarrelResponseModel
import today.pump.data.api.model.BarrelSimpleResponse
import today.pump.data.api.model.BarrelStep
import today.pump.data.api.model.FuelPricePackageResponse
import today.pump.data.api.model.FuelPriceStepResponse
import today.pump.data.api.model.GasStationMapModelResponse
import today.pump.data.api.model.WashModelResponse
import today.pump.data.api.model.WashingOrderStatus
import today.pump.data.api.model.latLng
import today.pump.domain.model.subscription.PumpPlusItemDetails
import today.pump.domain.model.subscription.TelemetryFuelUiModel
import today.pump.domain.model.subscription.getPumpPlusFeatures
import today.pump.domain.model.subscription.getPumpPlusHowItWorks
import today.pump.domain.model.subscription.isEmpty
import today.pump.presentation.model.gasstation.GasStationOnMapUiModel
import today.pump.presentation.model.gasstation.mapToGasStationMarker
import today.pump.presentation.model.orders.BarrelOrderUiModel
import today.pump.presentation.model.orders.WashOrderUiModel
import today.pump.presentation.model.orders.isActive
import today.pump.presentation.model.orders.mapToUiPackage
import today.pump.presentation.model.orders.mapToUiStep
import today.pump.presentation.model.smartpump.BarrelOnMapUiModel
import today.pump.presentation.model.smartpump.mapToBarrelMarker
import today.pump.presentation.model.smartpump.mapToUiPackage
import today.pump.presentation.model.smartpump.mapToUiStep
import today.pump.presentation.model.washing.WashOnMapUiModel
import today.pump.presentation.model.washing.mapToWashMarker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelMappingsTest {

    private val gson = Gson()

    @Test
    fun fuelPackagesAndStepsMapToUi() {
        val response = FuelPricePackageResponse("20 л", "1000", "Title", null, null, 20, null)
        val uiPackage = response.mapToUiPackage(isSelected = true)
        assertEquals(response, uiPackage.packageModel)
        assertTrue(uiPackage.isSelected)

        val step = FuelPriceStepResponse(null, "52", null, 40, "5%").mapToUiStep()
        assertEquals(listOf("", "52", ""), listOf(step.headerTitle, step.headerPrice, step.label))
        assertTrue(step.isAvailable)

        val barrelPackage = BarrelPackage(null, null, "T", null, null, 10, false, null)
        assertSame(barrelPackage, barrelPackage.mapToUiPackage(isSelected = false).packageModel)
        assertTrue(BarrelStep(null, null, null, null, null, null).mapToUiStep().isAvailable)
        val closed = BarrelStep("H", null, "L", 5, false, "c").mapToUiStep()
        assertFalse(closed.isAvailable)
        assertEquals("", closed.headerPrice)
    }

    @Test
    fun markersCarryPositionModelAndPins() {
        val station = gson.fromJson("""{"id":"g1"}""", GasStationMapModelResponse::class.java)
        val gasMarker = GasStationOnMapUiModel(1.0, 2.0, station, true, null, null).mapToGasStationMarker()
        assertSame(station, gasMarker.model)
        assertTrue(gasMarker.isSelected)

        val wash = gson.fromJson("""{"id":"w1"}""", WashModelResponse::class.java)
        val washMarker = WashOnMapUiModel(3.0, 4.0, wash, false, null, null).mapToWashMarker()
        assertEquals(4.0, washMarker.lng, 0.0)
        assertSame(wash, washMarker.model)
        assertFalse(washMarker.isSelected)

        val barrel = gson.fromJson("""{"id":"b1"}""", BarrelSimpleResponse::class.java)
        val barrelMarker = BarrelOnMapUiModel(5.0, 6.0, barrel, true, null, null).mapToBarrelMarker()
        assertSame(barrel, barrelMarker.tag)
        assertNull(barrelMarker.markerSelectedIcon)

        val position = gson.fromJson("""{"lat":55.5,"lon":37.25}""", BarrelResponseModel::class.java).latLng()
        assertEquals(55.5, position.latitude, 0.0)
        assertEquals(37.25, position.longitude, 0.0)
    }

    @Test
    fun ordersAreActiveUntilFinished() {
        assertTrue(barrelOrder(finishedAt = null).isActive())
        assertFalse(barrelOrder(finishedAt = "2024-01-01").isActive())
        assertTrue(washOrder(finishedAt = null).isActive())
        assertFalse(washOrder(finishedAt = "").isActive())
    }

    @Test
    fun pumpPlusListsReadTheAppStrings() {
        val context = RuntimeEnvironment.getApplication()
        val resources = ResourceProvider(context)

        val features = getPumpPlusFeatures(resources)
        assertEquals(
            listOf(R.string.pump_plus_features_title_1, R.string.pump_plus_features_title_3, R.string.pump_plus_features_title_2)
                .map { context.getString(it) },
            features.map { it.title }
        )
        assertEquals(listOf("add_function_1", "add_function_3", "add_function_2"), features.map { it.details.analyticsEvent })
        assertEquals(Color.parseColor("#ADAFB5"), features.last().statusColor)

        val steps = getPumpPlusHowItWorks(resources)
        assertEquals(4, steps.size)
        assertEquals(context.getString(R.string.pump_plus_how_it_works_title_short_1), steps[0].title)
        assertEquals(context.getString(R.string.pump_plus_how_it_works_title_1), steps[0].details.title)
    }

    @Test
    fun emptinessOfPumpPlusDetailsAndTelemetry() {
        assertTrue((null as PumpPlusItemDetails?).isEmpty)
        assertTrue(PumpPlusItemDetails("", null, null, "event").isEmpty)
        assertFalse(PumpPlusItemDetails(null, R.drawable.img_pump_plus_feature_1, null, null).isEmpty)
        assertTrue((null as TelemetryFuelUiModel?).isEmpty())
        assertFalse(TelemetryFuelUiModel(null, 0L, null, null).isEmpty())
    }

    private fun barrelOrder(finishedAt: String?) = BarrelOrderUiModel(
        "b1", "Address", "10:00", finishedAt, null, null, null, null, null, null, null, emptyList(), null
    )

    private fun washOrder(finishedAt: String?) = WashOrderUiModel(
        "w1", finishedAt, null, "", null, emptyList(), true, WashingOrderStatus.NEW, null, null, null,
        listOf(SummaryItem("Итого", "990", "#000000", "#111111", true)), false, null
    )
}
