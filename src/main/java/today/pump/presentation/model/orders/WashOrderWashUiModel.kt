package today.pump.presentation.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field may be null, so screens must cope with missing address, coordinates or pin.
 */
@Parcelize
data class WashOrderWashUiModel(
    // Адрес мойки
    val address: String?,
    // Фото мойки
    val photo: String?,
    // Координаты точки
    val lat: Double?,
    val lon: Double?,
    // Пин код
    val pin: String?
) : Parcelable
