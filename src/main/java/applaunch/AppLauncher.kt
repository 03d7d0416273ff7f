package applaunch

import com.github.terrakok.cicerone.Router
import deeplinkstore.DeeplinkPreference
import flagstore.FlagPreference
import settings.SettingsStore

/** What the launch reads to pick the first screens, and the router that shows them. */
class AppLauncher(
    val authStore: SettingsStore,
    val flow: Router,
    val clientReviewStrategyResolver: FlagPreference,
    val osagoStatusDeeplinkStore: DeeplinkPreference,
)
