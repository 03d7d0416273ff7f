/*
 * Describes one pump and its product list; @Parcelize makes it Parcelable for Intents and Bundles.
 */
package today.pump.data.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GasStationPumpResponse(
    val number: String,
    @SerializedName("is_available") val isAvailable: Boolean,
    val flow: String?,
    val products: List<String>
) : Parcelable
