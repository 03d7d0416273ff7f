package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Services list with history tabs read from the "history_tabs" key.
 */
data class ServicesResponse(
    val services: List<Service>,
    @JsonKey("history_tabs") val historyTabs: List<HistoryTab>,
)
