/*
 * Describes a title row's content: either a ready text title or a placeholder while loading.
 */
package today.pump.presentation.model.orders

internal sealed class PumpOrdersTitleItemContentState {
    data class Normal(
        val title: String
    ) : PumpOrdersTitleItemContentState()

    object Loading : PumpOrdersTitleItemContentState()
}
