package today.pump.presentation.model.evacuation

import com.google.android.gms.maps.model.LatLngBounds
import today.pump.domain.model.Position

/** Детали рендера камеры активного заказа */
data class EvacuationActiveCameraModel(
    /** Требуется ли анимация смены камеры? Иначе будет выставлена сразу */
    val withAnimation: Boolean,
    /** Границы для отображения на карте */
    val latLngBounds: LatLngBounds?,
    /** Или позиция для камеры */
    val position: Position?
)
