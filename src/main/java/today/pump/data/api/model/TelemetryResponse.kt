/*
 * Holds one vehicle telemetry snapshot parsed by Gson, with snake_case JSON keys mapped through
 * SerializedName, and Parcelable through the Parcelize plugin.
 */
package today.pump.data.api.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key missing from the JSON stays null; most readings arrive as
 * strings, while the coordinates are doubles.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class TelemetryResponse(
    @SerializedName("battery_voltage") val batteryVoltage: String?,
    @SerializedName("coolant_temperature") val coolantTemperature: String?,
    val fuel: TelemetryFuelResponse?,
    @SerializedName("gsm_level") val gsmLevel: Long?,
    @SerializedName("is_engine_running") val isEngineRunning: Boolean?,
    val lat: Double?,
    val lon: Double?,
    val mileage: String?,
    @SerializedName("power_reserve") val powerReserve: String?,
    val speed: String?,
    @SerializedName("updated_at") val updatedAt: String?,

    ): Parcelable
