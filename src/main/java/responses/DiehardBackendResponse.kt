package responses

/**
 * A failed payment backend answer: code and status3ds (the 3-D Secure result) may be missing.
 */
class DiehardBackendResponse(
    status: String,
    val code: String?,
    val status3ds: String?,
    description: String?,
) : DiehardResponse(status, description)
