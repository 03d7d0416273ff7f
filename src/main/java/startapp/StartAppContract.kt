package startapp

/**
 * The contract of a screen part whose store is not in this code: only the types its holders name.
 */
interface StartAppContract {
    class StartAppState

    sealed class Action {
        object Resumed : Action()
        object Stopped : Action()
    }
}
