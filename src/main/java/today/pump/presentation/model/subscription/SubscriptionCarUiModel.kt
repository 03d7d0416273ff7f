package today.pump.presentation.model.subscription

import kotlin.Pair as StringPair

/**
 * All text fields may be null; colorInt is always required, never null.
 */
data class SubscriptionCarUiModel(
    val number: StringPair<String, String>?,
    val model: String?,
    val image: String?,
    val color: String?,
    val colorInt: Int
)
