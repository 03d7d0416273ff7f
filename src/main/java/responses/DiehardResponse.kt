package responses

/**
 * The status and optional description every payment backend response carries.
 */
open class DiehardResponse(
    val status: String,
    val description: String?,
)
