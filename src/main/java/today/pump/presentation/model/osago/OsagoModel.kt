/*
 * Parcelable holder for one url string, with the Parcelable code generated by @Parcelize for
 * passing through a Bundle.
 */
package today.pump.presentation.model.osago

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OsagoModel(
    val url: String
) : Parcelable
