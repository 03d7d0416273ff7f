/*
 * Holds one question and its answer as parsed from the API.
 */
package today.pump.data.api.model

data class FaqResponse(
    val question: String,
    val answer: String
)
