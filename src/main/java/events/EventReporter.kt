/*
 * Logs each event's toString at info priority, so data-class events show their field values.
 */
package events

import android.util.Log

/** Reports the SDK's events to the log under the tag [TAG]. */
class EventReporter {
    fun report(event: PayEvent) {
        Log.i(TAG, event.toString())
    }

    companion object {
        const val TAG = "YandexPayEvents"
    }
}
