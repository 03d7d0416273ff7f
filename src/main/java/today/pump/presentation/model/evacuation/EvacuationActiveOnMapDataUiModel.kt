package today.pump.presentation.model.evacuation

/**
 * Пины для карты
 */
data class EvacuationActiveOnMapDataUiModel(
    /** Точка отправления */
    val source: EvacuationActiveUiPinModel?,
    /** Точка назначения */
    val destination: EvacuationActiveUiPinModel?,
    /** Водитель */
    val driver: EvacuationActiveUiPinModel?
)
