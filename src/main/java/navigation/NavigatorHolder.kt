/*
 * Registers executeCommands as the router's listener on construction. While navigator is null,
 * each command batch is appended to pendingCommands in arrival order instead of being applied.
 */
package navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import common.Router

/** Runs the router's commands on the attached navigator, or queues them while none is attached. */
class NavigatorHolder(val router: Router) {
    var navigator: Navigator? = null

    val pendingCommands = mutableListOf<Array<out Command>>()

    init {
        router.commandsListener = ::executeCommands
    }

    fun executeCommands(commands: Array<out Command>) {
        navigator?.applyCommands(commands) ?: pendingCommands.add(commands)
    }
}
