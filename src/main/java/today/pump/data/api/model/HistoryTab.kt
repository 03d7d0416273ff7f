package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the notification models, both fields here are non-null.
 */
data class HistoryTab (
    val id: String,

    @c_2("can_be_created")
    val canBeCreated: Boolean
)
