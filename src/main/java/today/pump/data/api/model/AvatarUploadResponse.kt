package today.pump.data.api.model

import ta.SerializedName

/**
 * The payload key is avatar; its value lands in avatarUrl.
 */
data class AvatarUploadResponse(
    @SerializedName("avatar")
    val avatarUrl: String
)
