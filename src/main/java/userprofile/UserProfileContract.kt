package userprofile

/**
 * The contract of a screen part whose store is not in this code: only the types its holders name.
 */
interface UserProfileContract {
    class UserProfileState

    sealed class Action {
        object Resumed : Action()
    }
}
