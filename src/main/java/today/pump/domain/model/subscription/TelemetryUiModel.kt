/*
 * Vehicle telemetry snapshot for the UI; most readings arrive as preformatted strings, and every
 * field except the engine-running flag may be null.
 */
package today.pump.domain.model.subscription

data class TelemetryUiModel(

    val fuel: TelemetryFuelUiModel?,
    val gsmLevel: Long?,
    val isEngineRunning: Boolean,
    val lat: Double?,
    val lon: Double?,
    val mileage: String?,
    val batteryVoltage: String?,
    val coolantTemperature: String?,
    val speed: String?,
    val updatedAtFormatted: String?,

    )
