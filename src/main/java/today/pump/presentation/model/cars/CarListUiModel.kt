package today.pump.presentation.model.cars

import today.pump.domain.model.CarModel

/**
 * Each subclass overrides index through its constructor, so every entry carries a position.
 */
sealed class CarListUiModel(
    open val index: Int
) {
    /**
     * An entry with a position but no CarModel.
     */
    data class LoadingCar(
        override val index: Int
    ): CarListUiModel(index)

    data class ContentCar(
        override val index: Int,
        val model: CarModel
    ): CarListUiModel(index)
}
