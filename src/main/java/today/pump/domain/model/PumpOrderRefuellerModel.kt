package today.pump.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Pump refueler(worker) details
 */
@Parcelize
data class PumpOrderRefuellerModel(
    /**
     * First name of the worker
     */
    val firstName: String?,
    /**
     * Avatar of the worker
     */
    val avatar: String?,
    /**
     * Current rating of the worker
     */
    val rating: Double,
    /**
     * Phone number of the worker
     */
    val phone: String?
) : Parcelable
