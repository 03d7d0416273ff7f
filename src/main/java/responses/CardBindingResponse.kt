/*
 * Adds a nullable redirectUrl to the status and description a DiehardResponse carries.
 */
package responses

class CardBindingResponse(
    status: String,
    description: String?,
    val redirectUrl: String?,
) : DiehardResponse(status, description)
