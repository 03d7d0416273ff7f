/*
 * Car details, all nullable, made Parcelable by the Parcelize plugin for passing between Android
 * components.
 */
package today.pump.domain.model.subscription

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionCarModel(
    val number: String?,
    val model: String?,
    val image: String?,
    val color: String?
) : Parcelable
