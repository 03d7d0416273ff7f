/*
 * Wraps a barrel package with a flag marking whether it is selected.
 */
package today.pump.presentation.model.smartpump

import today.pump.data.api.model.BarrelPackage

data class BarrelPackageUiModel(
    val packageModel: BarrelPackage,
    val isSelected: Boolean,
)
