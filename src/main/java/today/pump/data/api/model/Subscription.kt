/*
 * Plain holder of a subscription's title and its text.
 */
package today.pump.data.api.model

data class Subscription(
    val title: String,
    val text: String,
)
