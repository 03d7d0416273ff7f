/*
 * One titled group of wash orders; the title and the list may both be absent.
 */
package today.pump.data.api.model

data class WashOrdersGroupItemResponse(
    val title: String?,
    val items: List<WashOrderResponse>?,
)
