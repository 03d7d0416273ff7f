package today.pump.presentation.model.orders

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * Модель статуса процесса мойки.
 * @property text текст для отображения
 * @property textColorInt int-код цвета, в который покрасить текст
 */
@Parcelize
data class WashStatusDetailsUiModel(
    val text: String?,
    @ColorInt val textColorInt: Int?
) : Parcelable
