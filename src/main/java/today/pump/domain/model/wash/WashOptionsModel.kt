/*
 * A priced option at a wash, Parcelable so it can travel inside WashModel.
 */
package today.pump.domain.model.wash

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Price is a BigDecimal so decimal amounts stay exact, and isSelected starts as false unless set.
 */
@Parcelize
data class WashOptionsModel(
    val id: String,
    val name: String?,
    val price: BigDecimal?,
    val description: List<String>?,
    val duration: Int?,
    val isSelected: Boolean = false
) : Parcelable
