package today.pump.domain.model

/**
 * Request body for submitting a rating for the pump order
 */
data class PumpOrderRatingRequestBody(
    /**
     * Rating value
     */
    val value: Int,
    /**
     * Optional comment
     */
    val comment: String?
)
