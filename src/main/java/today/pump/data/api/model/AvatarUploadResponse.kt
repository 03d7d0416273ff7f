/*
 * Carries the avatar URL that Gson maps from the JSON avatar key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class AvatarUploadResponse(
    @SerializedName("avatar")
    val avatarUrl: String
)
