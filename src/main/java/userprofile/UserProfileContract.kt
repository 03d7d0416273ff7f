package userprofile

interface UserProfileContract {

    sealed class Action {
        object Resumed : Action()
    }

    class UserProfileState
}
