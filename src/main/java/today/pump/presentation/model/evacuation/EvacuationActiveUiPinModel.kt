package today.pump.presentation.model.evacuation

import com.google.android.gms.maps.model.BitmapDescriptor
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
    val iconBitmapDescriptor: BitmapDescriptor,

    /**
     * Опорная точка картинки снизу?
     */
    val pointsToBottom: Boolean
)
