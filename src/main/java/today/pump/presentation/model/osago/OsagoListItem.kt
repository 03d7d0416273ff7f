/*
 * A policy list row is either content carrying one OsagoPolicyUiModel or the single shared
 * Placeholder object.
 */
package today.pump.presentation.model.osago

internal sealed class OsagoListItem {
    data class Content(val model: OsagoPolicyUiModel) : OsagoListItem()
    object Placeholder : OsagoListItem()
}
