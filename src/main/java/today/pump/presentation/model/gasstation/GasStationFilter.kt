/*
 * Models filter items as a sealed type: a parcelable Filter entry, or a Selector that groups
 * several Filters.
 */
package today.pump.presentation.model.gasstation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GasStationFilter {

    @Parcelize
    data class Filter(
        val isBrand: Boolean,
        val codes: List<String>,
        val name: String,
        val icon: String?,
        val isSelected: Boolean
    ) : GasStationFilter(), Parcelable

    /**
     * Unlike Filter, Selector is not Parcelable.
     */
    data class Selector(
        val isSelected: Boolean,
        val filterCount: Int,
        val availableFilters: List<Filter>
    ) : GasStationFilter()
}
