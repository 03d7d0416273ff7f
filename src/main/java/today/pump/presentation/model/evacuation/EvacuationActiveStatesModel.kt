package today.pump.presentation.model.evacuation

import gnss.GnssContract
import mapcam.MapCamContract
import orderstate.OrderStateHolder
import permissions.PermissionsContract

/**
 * Состояния экрана.
 */
data class EvacuationActiveStatesModel(
    /**
     * Данные по активному заказу.
     */
    val orderState: OrderStateHolder.OrderState,

    /**
     * Данные по состоянию камеры.
     */
    val mapCamState: MapCamContract.MapCamState,

    /**
     * Состояние полученных разрешений.
     */
    val permissionsState: PermissionsContract.PermissionsState,

    /**
     * Данные локатора пользователя.
     */
    val gnssState: GnssContract.GnssState
)
