/*
 * Reads the core component through the SDK singleton, and throws IllegalStateException if the SDK
 * has not been initialised.
 */
package di

import sdk.PaySdk

/** The initialised SDK's core component. */
object CoreComponentHolder {
    fun get(): CoreComponent =
        checkNotNull(PaySdk.instance) { "Yandex Pay must be initialized before use." }.component().coreComponent
}
