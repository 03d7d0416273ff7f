/*
 * Badge style with optional text and colour strings; @Parcelize generates the Parcelable code, so
 * it can travel in Android Bundles.
 */
package today.pump.domain.model.smartpump

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartPumpOrderBadgeModel(
    val text: String?,
    val textColor: String?,
    val backgroundColor: String?
) : Parcelable
