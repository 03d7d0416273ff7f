/*
 * One telemetry command as shown to the user, made parcelable for passing between Android
 * components.
 */
package today.pump.domain.model.subscription

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class TelemetryCommandUiModel(
    val name: String,
    val text: String,
    val icon: String?,
    @DrawableRes val iconRes: Int? = null,
    val isEnabled: Boolean,
) : Parcelable
