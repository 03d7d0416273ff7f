/*
 * Extension helpers that turn a command's raw status text into BarrelCommandStatus and a barrel's
 * lat and lon into a Maps LatLng.
 */
package today.pump.data.api.model

import com.google.android.gms.maps.model.LatLng

fun BarrelOrderCommand.getStatus() = status.parseStatusCommand()

fun BarrelResponseModel.latLng(): LatLng {
    return LatLng(lat, lon)
}

private fun String?.parseStatusCommand(): BarrelCommandStatus {
    // Matching ignores case, and null or unknown text maps to UNKNOWN.
    return when (this?.lowercase()) {
        "pending" -> BarrelCommandStatus.PENDING
        "done" -> BarrelCommandStatus.DONE
        "error" -> BarrelCommandStatus.ERROR
        else -> BarrelCommandStatus.UNKNOWN
    }
}
