package sdk

/** How the app sets up the SDK: its screens' language and whether the store logs its actions. */
data class PaySdkConfig(
    val language: LocaleSetting = LocaleSetting.SYSTEM,
    val isLoggingEnabled: Boolean = false,
)
