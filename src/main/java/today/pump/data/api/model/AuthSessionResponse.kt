/*
 * Holds the session id that Gson reads from the JSON session_id field.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class AuthSessionResponse(
    @SerializedName("session_id")
    val sessionId: String
)
