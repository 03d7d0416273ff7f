package today.pump.presentation.model.evacuation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import today.pump.domain.model.Address

/**
 * Аргументы оформления заказа эвакуации
 */
@Parcelize
data class EvacuationCheckoutArgumentsModel(
    /**
     * Место тягача
     */
    val addressFrom: Address,
    /**
     * Цель эвакуации
     */
    val addressTo: Address
) : Parcelable
