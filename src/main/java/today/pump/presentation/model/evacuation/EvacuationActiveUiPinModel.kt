package today.pump.presentation.model.evacuation

import com.google.android.gms.maps.model.BitmapDescriptor as a_2
import com.google.android.gms.maps.model.LatLng

/**
 * Пин для отображения на карте
 */
data class EvacuationActiveUiPinModel(
    /**
     * Координаты
     */
    val latLng: LatLng,

    /**
     * Иконка
     */
    val iconBitmapDescriptor: a_2,

    /**
     * Опорная точка картинки снизу?
     */
    val pointsToBottom: Boolean
)
