/*
 * Pairs an optional title with an optional list of wash orders.
 */
package today.pump.domain.model.wash

data class WashOrderGroupedModel(
    val title: String?,
    val items: List<WashOrderModel>?
)
