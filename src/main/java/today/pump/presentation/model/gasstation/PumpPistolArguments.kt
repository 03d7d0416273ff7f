/*
 * Carries a GasStationFlow as a Parcelable argument, written by Parcelize-generated code.
 */
package today.pump.presentation.model.gasstation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PumpPistolArguments(val flow: GasStationFlow) : Parcelable
