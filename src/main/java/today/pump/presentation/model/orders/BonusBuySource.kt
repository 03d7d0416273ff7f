/*
 * Enumerates two fixed source values, SHEET and MENU, carrying no data.
 */
package today.pump.presentation.model.orders

enum class BonusBuySource {
    SHEET,
    MENU,
}
