package startapp

interface StartAppContract {

    sealed class Action {
        object Resumed : Action()
        object Stopped : Action()
    }

    class StartAppState
}
