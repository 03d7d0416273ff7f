/*
 * Unit tests for the MVIKotlin cancel-reasons and cancel-order stores. Each store is built by its
 * factory with DefaultStoreFactory and a lambda in place of the network call. Intents are given to
 * accept, and the main looper is idled so the store's launched work runs before state is read.
 */
package today.pump.presentation.cancel

import cancelorder.CancelOrderContract
import cancelorder.CancelOrderStoreFactory
import cancelreasons.CancelReasonsContract
import cancelreasons.CancelReasonsStoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import today.pump.domain.model.CancellationReasonModel
import today.pump.domain.model.CancellationReasonsModel

/** The cancel stores' branches that the screens' tests do not take. */
@RunWith(RobolectricTestRunner::class)
class CancelStoresTest {

    @Test
    fun aListedReasonStandsAloneAndAnotherReasonNeedsText() {
        val store = CancelReasonsStoreFactory(DefaultStoreFactory()) {
            CancellationReasonsModel(listOf(CancellationReasonModel("Late")))
        }.create()
        store.accept(CancelReasonsContract.Intent.Load)
        ShadowLooper.idleMainLooper()
        store.accept(CancelReasonsContract.Intent.Select("Late", false))
        // With a listed reason selected, reasonOf returns that reason and ignores the typed text,
        // even when it is empty.
        assertEquals("Late", store.state.reasonOf(""))
        store.accept(CancelReasonsContract.Intent.Select("Another", true))
        // With the free-text option selected, blank text gives null and any other text is returned
        // as the reason.
        assertNull(store.state.reasonOf(" "))
        assertEquals("Mine", store.state.reasonOf("Mine"))
    }

    @Test
    fun aCancelRunningIgnoresAnother() {
        val reasons = mutableListOf<String>()
        val answer = CompletableDeferred<Unit>()
        // The lambda records each reason, then suspends on a deferred that is never completed, so
        // the first cancel stays running.
        val store = CancelOrderStoreFactory(DefaultStoreFactory()) { reasons += it; answer.await() }.create()
        store.accept(CancelOrderContract.Intent.Cancel("Late"))
        ShadowLooper.idleMainLooper()
        store.accept(CancelOrderContract.Intent.Cancel("Again"))
        ShadowLooper.idleMainLooper()
        // Only "Late" was recorded: a cancel intent that arrives while one is running is dropped.
        assertEquals(listOf("Late"), reasons)
    }
}
