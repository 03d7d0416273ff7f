/*
 * Gson model holding the services list and the history_tabs list.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class ServicesResponse(
    val services: List<Service>,
    @SerializedName("history_tabs") val historyTabs: List<HistoryTab>,
)
