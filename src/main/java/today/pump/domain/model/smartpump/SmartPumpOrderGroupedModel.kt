/*
 * Groups order models under an optional title; both the title and the list may be null.
 */
package today.pump.domain.model.smartpump

data class SmartPumpOrderGroupedModel(
    val title: String?,
    val items: List<SmartPumpOrderModel>?
)
