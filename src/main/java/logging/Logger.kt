/*
 * Debug messages and warnings with stack traces share one log tag.
 */
package logging

import android.util.Log

/** The app's log: writes to the Android log under [TAG]. */
object Logger {

    const val TAG = "Pump"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun log(error: Throwable) {
        Log.w(TAG, error.message, error)
    }
}
