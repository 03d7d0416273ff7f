/*
 * Maps API status and service-id strings to domain enums, ignoring case and falling back to
 * UNKNOWN for anything else.
 */
package today.pump.data.api.model

import java.util.Locale

import today.pump.domain.model.MeStatus

fun Service.getId() = parseAppServiceId(id)

fun StartAppResponse.getUserStatus(): MeStatus {
    // Locale.ROOT keeps case folding independent of the device locale; "no_car" becomes NO_CAR,
    // while null or an unmatched value becomes UNKNOWN.
    return when (status?.uppercase(Locale.ROOT)) {
        "OK" -> MeStatus.OK
        "NO_CAR" -> MeStatus.NO_CAR
        "NO_CARD" -> MeStatus.NO_CARD
        "NO_EMAIL" -> MeStatus.NO_EMAIL
        "NEW" -> MeStatus.NEW
        else -> MeStatus.UNKNOWN
    }
}

/**
 * A null id gives UNKNOWN; "Smart_Pump" lowercases to smart_pump and yields SMART_PUMP.
 */
internal fun parseAppServiceId(id: String?) = when (id?.lowercase(Locale.ROOT)) {
    "pump" -> AppServiceId.PUMP
    "wash" -> AppServiceId.WASH
    "gas_station" -> AppServiceId.GAS_STATION
    "smart_pump" -> AppServiceId.SMART_PUMP
    "evacuation" -> AppServiceId.EVACUATION
    else -> AppServiceId.UNKNOWN
}

/**
 * Shares parsing with Service.getId, so the same ids map identically.
 */
fun HistoryTab.getId() = parseAppServiceId(id)
