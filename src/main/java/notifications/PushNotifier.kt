/*
 * Keeps failures from the push token send from reaching the caller.
 */
package notifications

import api.PumpApi
import kotlinx.coroutines.CancellationException
import logging.Logger

/** Sends the device's push token to the backend. */
class PushNotifier(private val api: PumpApi) {

    /** A send that fails is logged; the next token sends again. */
    suspend fun sendToken(token: String) {
        try {
            api.sendPushToken(token)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.log(e)
        }
    }
}
