/*
 * Nullable display fields for one evacuation order list row: text, status, progress-bar flag and
 * badge.
 */
package today.pump.presentation.model.orders

data class EvacuationOrderListUiModel(
    val orderDetailsShort: String?,
    val createdAt: String?,
    val status: String?,
    val statusProgressBar: Boolean?,
    val badge: EvacuationOrderBadgeUiModel?,
)
