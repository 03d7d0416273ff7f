package today.pump.presentation.model.orders

/**
 * Every field except isDraining may be null, so each part is optional.
 */
data class BarrelOrderListUiModel(
    /** Основная информация */
    val orderDetailsShort: BarrelOrderDetailsShortUiModel?,
    /** Дата создания или завершения */
    val createdOrFinishedAt: String?,
    /** Состояние заправки */
    val badge: BarrelOrderBadgeUiModel?,
    /** Показывается или нет "Идет слив топлива" */
    val isDraining: Boolean,
)
