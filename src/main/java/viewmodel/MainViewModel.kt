/*
 * An Android ViewModel holding the checkout store and navigator holder, so they outlive activity
 * recreation. The order and back presses become store actions. Factory hands the same instances to
 * every view model it creates.
 */
package viewmodel

import action.BackAction
import action.OrderAction
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.yandex.pay.core.ui.AndroidHost
import events.EventReporter
import model.OrderDetails
import navigation.NavigatorHolder
import store.Store

/** The checkout's store and navigation, kept across the activity's recreation. */
class MainViewModel(
    application: Application,
    val store: Store,
    val navigatorHolder: NavigatorHolder,
    private val host: AndroidHost,
    private val eventReporter: EventReporter,
) : AndroidViewModel(application) {

    /** The order being paid; setting it hands it to the store. */
    var orderDetails: OrderDetails? = null
        set(value) {
            field = value
            // Setting null clears the field but dispatches nothing; each non-null set dispatches
            // again, even for the same order.
            value?.let { store.dispatch(OrderAction(it)) }
        }

    fun back() = store.dispatch(BackAction)

    class Factory(
        private val application: Application,
        private val store: Store,
        private val navigatorHolder: NavigatorHolder,
        private val host: AndroidHost,
        private val eventReporter: EventReporter,
    ) : ViewModelProvider.Factory {
        // The cast is unchecked: the factory builds a MainViewModel whatever class is asked for.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MainViewModel(application, store, navigatorHolder, host, eventReporter) as T
    }
}
