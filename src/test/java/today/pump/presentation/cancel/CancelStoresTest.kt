package today.pump.presentation.cancel

import cancellationreasons.CancellationReasonsContract
import cancellationreasons.CancellationReasonsContract.CancellationReasonsState
import cancellationreasons.CancellationReasonsStoreFactory
import cancelorder.CancelOrderContract
import cancelorder.CancelOrderStoreFactory
import cancelreasons.CancelReasonsContract
import cancelreasons.CancelReasonsContract.Status
import cancelreasons.CancelReasonsStoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import today.pump.domain.model.CancellationReasonModel
import today.pump.domain.model.CancellationReasonsModel
import today.pump.domain.model.subscription.SubscriptionCancellationReasonModel
import today.pump.domain.model.subscription.SubscriptionCancellationReasonType

/** The cancel stores' branches that the screens' tests do not take. */
@RunWith(RobolectricTestRunner::class)
class CancelStoresTest {

    @Test
    fun reasonsLoadAgainAfterAFailureAndAnotherReasonNeedsText() {
        var fail = true
        val store = CancelReasonsStoreFactory(DefaultStoreFactory()) {
            if (fail) throw IOException() else CancellationReasonsModel(listOf(CancellationReasonModel("Late")))
        }.create()
        store.accept(CancelReasonsContract.Intent.Load)
        ShadowLooper.idleMainLooper()
        assertEquals(Status.ERROR, store.state.status)

        fail = false
        store.accept(CancelReasonsContract.Intent.Load)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Late"), store.state.reasons.map { it.message })
        store.accept(CancelReasonsContract.Intent.Select("Late", false))
        assertEquals("Late", store.state.reasonOf(""))
        store.accept(CancelReasonsContract.Intent.Select("Another", true))
        assertNull(store.state.reasonOf(" "))
        assertEquals("Mine", store.state.reasonOf("Mine"))
    }

    @Test
    fun aCancelRunningIgnoresAnotherAndAFailureEndsIt() {
        val reasons = mutableListOf<String>()
        val answer = CompletableDeferred<Unit>()
        val store = CancelOrderStoreFactory(DefaultStoreFactory()) { reasons += it; answer.await() }.create()
        store.accept(CancelOrderContract.Intent.Cancel("Late"))
        ShadowLooper.idleMainLooper()
        store.accept(CancelOrderContract.Intent.Cancel("Again"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Late"), reasons)

        answer.completeExceptionally(IOException())
        ShadowLooper.idleMainLooper()
        assertFalse(store.state.isLoading)
        assertEquals(IOException::class.java, store.state.error!!.javaClass)
    }

    @Test
    fun aSubscriptionReasonChosenBeforeTheListIsIgnored() {
        val store = CancellationReasonsStoreFactory(DefaultStoreFactory(), "Another") { listOf("Costly") }.create()
        val costly = SubscriptionCancellationReasonModel("Costly", false, SubscriptionCancellationReasonType.Predefined)
        store.accept(CancellationReasonsContract.Intent.Select(costly))
        assertEquals(CancellationReasonsState.Initial, store.state)
    }
}
