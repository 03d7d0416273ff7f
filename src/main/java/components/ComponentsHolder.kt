package components

import android.content.Context
import auth.AuthProvider
import cards.CardRepository
import di.CoreComponent
import events.EventReporter
import sdk.PaySdkConfig

/** The SDK's parts, made once when it is initialised. */
class ComponentsHolder(val context: Context, val config: PaySdkConfig) {
    val coreComponent = CoreComponent(EventReporter())

    val authProvider = AuthProvider()

    val cardRepository = CardRepository()
}
