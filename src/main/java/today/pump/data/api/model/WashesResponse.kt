/*
 * Gson response body holding a possibly null list of washes.
 */
package today.pump.data.api.model

data class WashesResponse(
        val washes: List<WashModelResponse>?
)
