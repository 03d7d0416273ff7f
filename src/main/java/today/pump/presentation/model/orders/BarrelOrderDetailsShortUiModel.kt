package today.pump.presentation.model.orders

import androidx.annotation.ColorInt

/**
 * fuelType may be null, but a packed ARGB color is always required.
 */
data class BarrelOrderDetailsShortUiModel(
    /** Название */
    val fuelType: String?,
    /** Цвет текста */
    @ColorInt val fuelTypeColor: Int,
    /** Объем и цена */
    val volumeAndCost: String,
)
