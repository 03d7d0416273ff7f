/*
 * Data class with a single field that wraps an avatar URL string.
 */
package today.pump.domain.model

data class AvatarUploadModel(
    val avatarUrl: String
)
