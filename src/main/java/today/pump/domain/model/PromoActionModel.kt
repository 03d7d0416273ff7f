/*
 * Immutable promo action record; expiry text and document may be null, and isViewed holds a viewed
 * flag.
 */
package today.pump.domain.model

data class PromoActionModel(
    val id: String,
    val title: String,
    val description: String,
    val expiredAtFormatted: String?,
    val smallImage: String,
    val image: String,
    val document: String?,
    val sharedText: String,
    val isViewed: Boolean
)
