/*
 * Returns the same store and navigator holder it was built with on every call, and also exposes
 * the core component and application.
 */
package component

import android.app.Application
import di.CoreComponent
import navigation.NavigatorHolder
import store.Store

class DefaultActivityComponent(
    val coreComponent: CoreComponent,
    val application: Application,
    private val store: Store,
    private val navigatorHolder: NavigatorHolder,
) : ActivityComponent {
    override fun store() = store

    override fun navigatorHolder() = navigatorHolder
}
