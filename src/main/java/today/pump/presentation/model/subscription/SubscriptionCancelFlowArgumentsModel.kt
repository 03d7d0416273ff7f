/*
 * Wraps a subscription id in a Parcelable that @Parcelize generates.
 */
package today.pump.presentation.model.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionCancelFlowArgumentsModel(val subscriptionId: String) : Parcelable
