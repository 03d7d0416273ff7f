/*
 * Groups the current value from each imported contract into one immutable snapshot, one field per
 * contract. Of the 23 fields, nineteen are State types and four (tankers on map, services,
 * tariffs, active orders) are Store types. Because it is a data class, a single part is changed
 * with copy(), which builds a new snapshot and keeps every other field as it was.
 */
package today.pump.presentation.model.mainmenu

import gasstationinfo.GasStationInfoContract
import tankersonmap.TankersOnMapContract
import drainingpreview.DrainingPreviewContract
import onmapbarrels.OnMapBarrelsContract
import gnss.GnssContract
import appreview.AppReviewContract
import activeorders.ActiveOrdersContract
import startapp.StartAppContract
import mainstate.MainStateContract
import tariffs.TariffsContract
import services.ServicesContract
import washingmapdata.WashingMapDataContract
import washinfo.WashInfoContract
import vehicles.VehiclesContract
import userprofile.UserProfileContract
import createorder.CreateOrderContract
import barrelinfo.BarrelInfoContract
import mapcam.MapCamContract
import evacuationdrivers.EvacuationDriversContract
import permissions.PermissionsContract
import onmapdata.OnMapDataContract
import pumpreview.PumpReviewContract
import gasstationmapdata.GasStationMapDataContract

/**
 * No parameter has a default, so each construction must supply all 23. The generated equals and
 * hashCode cover every field, so two snapshots are equal only when each pair of sub-states is
 * equal. A change in any one of them makes the whole snapshot differ. Unlike the argument classes,
 * it is not Parcelable.
 */
data class MainMenuStates(
    val state: MainStateContract.MainState,
    val appReviewState: AppReviewContract.AppReviewState,
    val startAppState: StartAppContract.StartAppState,
    val permissionsState: PermissionsContract.PermissionsState,
    val gnssState: GnssContract.GnssState,
    val vehiclesState: VehiclesContract.VehiclesState,
    val mapCamState: MapCamContract.MapCamState,
    val onMapDataState: OnMapDataContract.OnMapDataState,
    val tankersOnMapStore: TankersOnMapContract.TankersOnMapStore,
    val servicesStore: ServicesContract.ServicesStore,
    val tariffsStore: TariffsContract.TariffsStore,
    val activeOrdersStore: ActiveOrdersContract.ActiveOrdersStore,
    val onMapBarrelsState: OnMapBarrelsContract.OnMapBarrelsState,
    val barrelInfoState: BarrelInfoContract.BarrelInfoState,
    val washingMapDataState: WashingMapDataContract.WashingMapDataState,
    val washInfoState: WashInfoContract.WashInfoState,
    val evacuationDriversState: EvacuationDriversContract.EvacuationDriversState,
    val createOrderState: CreateOrderContract.CreateOrderState,
    val userProfileState: UserProfileContract.UserProfileState,
    val pumpReviewState: PumpReviewContract.PumpReviewState,
    val gasStationMapDataState: GasStationMapDataContract.GasStationMapDataState,
    val gasStationInfoState: GasStationInfoContract.GasStationInfoState,
    val drainingPreviewState: DrainingPreviewContract.DrainingPreviewState,
)
