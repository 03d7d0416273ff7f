/*
 * Tests pump order domain models under Robolectric with a plain Application, so the app's own
 * application class is not created. It checks the list filters over active flag, status and type,
 * the enum helpers, and the emptiness extensions. It also checks that order argument models come
 * back equal after a Parcel write and read. The companion's order builder fixes the car, billing
 * and summary data, so tests vary only id, status, active flag and type. Its roundTrip helper is
 * the shared parcel check.
 */
package today.pump.domain.model

import android.app.Application
import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.parcelableCreator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import today.pump.domain.model.notifications.isNullOrEmptyWithChildren
import today.pump.domain.model.smartpump.SmartPumpOrderModel
import today.pump.domain.model.smartpump.isDraining
import today.pump.presentation.model.orders.PumpHistoryOrderDetailsArguments
import today.pump.presentation.model.orders.SmartPumpOrderDetailsArgumentsModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PumpOrderModelsTest {

    @Test
    fun activeOrderFilters() {
        val queued = order("1", PumpOrderStatus.QUEUED, isActive = true, type = PumpOrderType.REGULAR)
        val processing = order("2", PumpOrderStatus.PROCESSING, isActive = null, type = PumpOrderType.REGULAR)
        val express = order("3", PumpOrderStatus.NEW, isActive = true, type = PumpOrderType.EXPRESS)
        val done = order("4", PumpOrderStatus.COMPLETED, isActive = false, type = PumpOrderType.REGULAR)
        val orders = listOf(queued, processing, express, done)

        // Processing is kept despite a null isActive, and express is dropped despite isActive
        // true. The flag alone does not decide what is in progress.
        assertEquals(listOf(queued, processing), orders.filterInProgressOrders())
        // The active-order filter is narrower: only queued survives. Processing, with its null
        // flag, and express are both left out.
        assertEquals(listOf(queued), orders.filterPumpActiveOrder())
        // getOrderStatus returns the enum carried in the status model, here QUEUED.
        assertEquals(PumpOrderStatus.QUEUED, queued.getOrderStatus())
        assertTrue(PumpOrderStatus.CANCELED.isCanceled())
    }

    @Test
    fun orderTypeParameterAndDrainingMode() {
        // toParameter gives the lowercase names, in the enum's declaration order.
        assertEquals(listOf("regular", "express", "night"), PumpOrderType.values().map { it.toParameter() })
        // The draining check ignores case. Another mode or a null mode is not draining.
        assertTrue(smartPumpOrder(mode = "DRAINING").isDraining())
        assertFalse(smartPumpOrder(mode = "refueling").isDraining())
        assertFalse(smartPumpOrder(mode = null).isDraining())
    }

    @Test
    fun emptinessHelpers() {
        assertTrue(null.isNullOrEmptyPosition())
        // A position at 0.0, 0.0 counts as empty. One non-zero coordinate is enough for it to
        // count as set.
        assertTrue(Position(0.0, 0.0).isNullOrEmptyPosition())
        assertFalse(Position(0.0, 37.6).isNullOrEmptyPosition())

        assertTrue((null as LinkedHashMap<String, List<Int>?>?).isNullOrEmptyWithChildren())
        // A map is empty when every value is null or an empty list. One non-empty list, as in the
        // next line, makes it non-empty.
        assertTrue(linkedMapOf<String, List<Int>?>("a" to null, "b" to emptyList()).isNullOrEmptyWithChildren())
        assertFalse(linkedMapOf<String, List<Int>?>("a" to null, "b" to listOf(1)).isNullOrEmptyWithChildren())
    }

    @Test
    fun pumpOrderArgumentsSurviveAParcel() {
        // copy fills every nullable nested model, so this round trip covers writing present
        // values. The bare order below covers the null ones.
        val model = order("7", PumpOrderStatus.PROCESSING, isActive = false, type = PumpOrderType.NIGHT).copy(
            refueller = PumpOrderRefuellerModel("Oleg", null, 4.9, "+7"),
            tanker = PumpOrderTankerModel("GAZ", null, 55.1, null, 90),
            badge = PumpOrderBadgeModel("Badge", null, "#FFFFFF"),
            statusDetails = PumpStatusDetailsModel(null, "#000000")
        )
        val arguments = PumpHistoryOrderDetailsArguments(model)
        // parcelableCreator fetches the creator that Parcelize generates for the arguments class.
        // The bare model and the smart pump arguments use their CREATOR fields instead.
        assertEquals(arguments, roundTrip(arguments, parcelableCreator<PumpHistoryOrderDetailsArguments>()))
        val bare = order("8", PumpOrderStatus.NEW, isActive = null, type = PumpOrderType.REGULAR)
        assertEquals(bare, roundTrip(bare, PumpOrderModel.CREATOR))

        val smartPump = SmartPumpOrderDetailsArgumentsModel(smartPumpOrder(mode = "draining"))
        assertEquals(smartPump, roundTrip(smartPump, SmartPumpOrderDetailsArgumentsModel.CREATOR))
    }

    /**
     * Every field is fixed except mode, the only input isDraining is tested on here.
     */
    private fun smartPumpOrder(mode: String?) = SmartPumpOrderModel(
        "s1", "Address", BigDecimal("12.30"), null, null, "2024-01-01", "AI-92", null, null, null,
        BigDecimal.TEN, null, null, listOf(summary), null, mode
    )

    companion object {
        // A single shared summary instance, so orders built in different places still compare
        // equal.
        val summary = SummaryModel("#000000", "#111111", true, "total", "Итого", "100", 2)

        // The status model's code is the lowercase enum name, for example "processing" for
        // PROCESSING. The billing and car values are arbitrary but non-null.
        fun order(id: String, status: PumpOrderStatus, isActive: Boolean?, type: PumpOrderType) = PumpOrderModel(
            orderId = id,
            car = PumpOrderCarModel("c1", "Lada", "white", "A123BC", null, 1, "AI-95", 2, BigDecimal("50.50")),
            billing = PumpOrderBillingModel(BigDecimal.ZERO, null, BigDecimal("1.5"), BigDecimal("52.3"), BigDecimal("100")),
            status = PumpOrderStatusModel(status.name.lowercase(), "Статус", status),
            refueller = null,
            tanker = null,
            badge = null,
            statusDetails = null,
            isActive = isActive,
            type = type,
            paymentType = PumpOrderPaymentType.CARD,
            summary = listOf(summary)
        )

        /** Writes the value, reads it back with the creator, and checks every written byte was read. */
        fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
            // Parcels come from a pool, so the finally block recycles this one even when an
            // assertion fails.
            val parcel = Parcel.obtain()
            try {
                value.writeToParcel(parcel, 0)
                // Writing leaves the position at the end, so it is rewound to 0 before the creator
                // reads.
                parcel.setDataPosition(0)
                // A creator that skips a field leaves dataAvail above zero, even when the value it
                // returns happens to equal the original.
                return creator.createFromParcel(parcel).also { assertEquals(0, parcel.dataAvail()) }
            } finally {
                parcel.recycle()
            }
        }
    }
}
