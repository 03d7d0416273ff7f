/*
 * Fuel telemetry for display: mostly preformatted strings, with percents also kept as a raw
 * number.
 */
package today.pump.domain.model.subscription

data class TelemetryFuelUiModel(
    val litersFormatted: String?,
    val percents: Long?,
    val percentsFormatted: String?,
    val powerReserveFormatted: String?,
)
