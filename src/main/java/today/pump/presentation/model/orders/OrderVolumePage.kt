/*
 * Sealed root of the volume pages, each exposing a display title.
 */
package today.pump.presentation.model.orders

sealed interface OrderVolumePage {
    val title: String
}
