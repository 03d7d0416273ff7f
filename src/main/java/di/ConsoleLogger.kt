/*
 * Sends messages to Logcat at debug priority under one fixed tag.
 */
package di

import android.util.Log

/** Writes the SDK's log lines to Logcat under [TAG]. */
object ConsoleLogger {
    const val TAG = "YandexPay"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
