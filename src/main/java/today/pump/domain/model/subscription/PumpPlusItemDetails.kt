/*
 * Optional title, image resource, description and analytics event name for one item.
 */
package today.pump.domain.model.subscription

data class PumpPlusItemDetails(
    val title: String?,
    val imageRes: Int?,
    val description: String?,
    val analyticsEvent: String?
)
