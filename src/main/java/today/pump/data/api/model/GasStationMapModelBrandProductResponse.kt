/*
 * Describes one brand or product option from the map model and turns the visible ones into
 * presentation filters.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

import today.pump.presentation.model.gasstation.GasStationFilter

data class GasStationMapModelBrandProductResponse(
    val codes: List<String>,
    val name: String,
    val icon: String?,
    @SerializedName("is_visible")
    val isVisible: Boolean
) {
    companion object {
        /**
         * Hidden entries give null so callers can drop them; otherwise codes, name and icon are
         * copied along with the caller's brand and selection flags.
         */
        fun GasStationMapModelBrandProductResponse.toGasStationFilter(
            isBrand: Boolean,
            isSelected: Boolean
        ): GasStationFilter.Filter? {
            if (this.isVisible.not()) return null
            return GasStationFilter.Filter(isBrand, this.codes, this.name, this.icon, isSelected)
        }
    }
}
