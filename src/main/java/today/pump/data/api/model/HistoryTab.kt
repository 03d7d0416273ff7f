/*
 * Holds a tab id and its can_be_created flag; HistoryTab.getId turns the id into an AppServiceId.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class HistoryTab (
    val id: String,

    @SerializedName("can_be_created")
    val canBeCreated: Boolean
)
