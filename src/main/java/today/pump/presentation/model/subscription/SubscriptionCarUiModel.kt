/*
 * Holds car display fields; every field except colorInt may be null.
 */
package today.pump.presentation.model.subscription


data class SubscriptionCarUiModel(
    val number: Pair<String, String>?,
    val model: String?,
    val image: String?,
    val color: String?,
    val colorInt: Int
)
