/*
 * Models the rows of an orders list, where each row is either a title or a content entry wrapping
 * its own state.
 */
package today.pump.presentation.model.orders

internal sealed class PumpOrdersListItem {
    data class Title(
        val state: PumpOrdersTitleItemContentState
    ) : PumpOrdersListItem()

    data class Content(
        val state: PumpOrdersModelItemContentState
    ) : PumpOrdersListItem()
}
