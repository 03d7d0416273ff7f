package di

/** Whether the checkout's actions are reported as events. */
data class ReportingSettings(val enabled: Boolean = true)
