/*
 * A volume page for manual input, holding only its title.
 */
package today.pump.presentation.model.smartpump

data class SmartPumpVolumeManualInputPage(
    override val title: String
) : SmartPumpVolumePage
