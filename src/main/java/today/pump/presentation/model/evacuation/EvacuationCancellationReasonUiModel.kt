package today.pump.presentation.model.evacuation

/**
 * Отображаемая причина отмены заказа
 */
data class EvacuationCancellationReasonUiModel(
    /**
     * Текст
     */
    val message: String,

    /**
     * Выбрано пользователем?
     */
    val isSelected: Boolean = false,

    /**
     * Вариант «другая причина».
     */
    val isAnotherReason: Boolean = false
)
