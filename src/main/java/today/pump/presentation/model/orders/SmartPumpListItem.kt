/*
 * Models list rows, each either a title or a content entry wrapping a barrel history state.
 */
package today.pump.presentation.model.orders

internal sealed class SmartPumpListItem {
    data class Title(
        val state: BarrelHistoryTitleContentState
    ) : SmartPumpListItem()

    data class Content(
        val state: BarrelHistoryModelContentState
    ) : SmartPumpListItem()
}
