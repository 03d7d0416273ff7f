/*
 * Lists the four kinds of new order the main menu can add.
 */
package today.pump.domain.model.mainmenu

enum class MainMenuAddNewOrder {

    PUMP,
    PUMP_NIGHT,
    PUMP_EXPRESS,
    WASHING
}
