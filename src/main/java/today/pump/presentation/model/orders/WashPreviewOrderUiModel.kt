package today.pump.presentation.model.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import summary.SummaryItem

@Parcelize
data class WashPreviewOrderUiModel(
    // Текст об автоматической отмене
    val willBeCancelledFormatted: String,
    // Данные мойки
    val wash: WashOrderWashUiModel?,
    // Опции заказа
    val formattedOptions: List<WashCarOrderOptionsUiModel>,
    // Параметры авто
    val car: WashCarOrderUiModel?,
    // Заметка
    val note: String?,
    // Текст предупреждения
    val warning: String?,
    // Текстовые данные бонусов
    val bonusPointsFormatted: String?,
    val actualBonusPointsFormatted: String?,
    // Флаг видимости блока с бонусами
    val bonusContainerVisibility: Boolean?,
    // Список итоговой инфы по расчету заказа
    val summary: List<SummaryItem>
) : Parcelable
