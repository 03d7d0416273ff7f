/*
 * Being sealed, its implementations must live in this module and package, so a when over pages can
 * be exhaustive.
 */
package today.pump.presentation.model.smartpump

sealed interface SmartPumpVolumePage {

    val title: String
}
