/*
 * A parcelable domain snapshot of one subscription, holding its car, its raw telemetry response
 * and the telemetry commands it offers.
 */
package today.pump.domain.model.subscription

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import today.pump.data.api.model.TelemetryCommandResponse
import today.pump.data.api.model.TelemetryResponse

/**
 * Only id and commands are non-null, so every other field may be absent.
 */
@Parcelize
data class SubscriptionModel(
    val id: String,
    val finishedAt: String?,
    val total: BigDecimal?,
    val canBeCancelled: Boolean?,
    val canBeResumed: Boolean?,
    val car: SubscriptionCarModel?,
    val telemetry: TelemetryResponse?,
    val commands: List<TelemetryCommandResponse>,
) : Parcelable
