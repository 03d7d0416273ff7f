package mainscreen

import java.util.function.Consumer
import startapp.StartAppContract
import userprofile.UserProfileContract

/** Hands MainActivity's lifecycle actions to the start-app and user-profile stores. */
class MainController(
    val startAppActions: Consumer<StartAppContract.Action>,
    val userProfileActions: Consumer<UserProfileContract.Action>,
)
