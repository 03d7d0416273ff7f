/*
 * Counts fuel telemetry as empty when it is null or when all four display values are null.
 */
@file:JvmName("SubscriptionModelKt")

package today.pump.domain.model.subscription

fun TelemetryFuelUiModel?.isEmpty(): Boolean =
    this == null || (litersFormatted == null && percents == null && percentsFormatted == null && powerReserveFormatted == null)
