/*
 * Declares access to an activity's store and navigator holder.
 */
package component

import navigation.NavigatorHolder
import store.Store

interface ActivityComponent {
    fun store(): Store

    fun navigatorHolder(): NavigatorHolder
}
