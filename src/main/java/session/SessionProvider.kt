/*
 * startSession stores and returns a random UUID string; session stays null until then.
 */
package session

import java.util.UUID

/** The checkout session: a new id each time a checkout starts. */
class SessionProvider {
    var session: String? = null
        private set

    fun startSession(): String = UUID.randomUUID().toString().also { session = it }
}
