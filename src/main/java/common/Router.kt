/*
 * Sends navigation as command arrays to one listener, and with no listener set the commands are
 * dropped.
 */
package common

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen

/** Turns navigation into commands for the one who listens (the navigator holder). */
class Router {
    internal var commandsListener: ((Array<out Command>) -> Unit)? = null

    /**
     * BackTo(null) goes back to the root, then Replace swaps the root, leaving this screen alone
     * on the stack.
     */
    fun newRootScreen(screen: Screen) = execute(BackTo(null), Replace(screen))

    fun exit() = execute(Back())

    private fun execute(vararg commands: Command) {
        commandsListener?.invoke(commands)
    }
}
