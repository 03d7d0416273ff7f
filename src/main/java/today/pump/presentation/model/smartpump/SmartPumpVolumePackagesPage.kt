/*
 * A volume page for packages; like the manual input page, it holds only a title.
 */
package today.pump.presentation.model.smartpump

data class SmartPumpVolumePackagesPage(
    override val title: String
) : SmartPumpVolumePage
