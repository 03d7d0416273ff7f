/*
 * Holds one barrel order's display data as strings and nullable fields; isActive treats a null
 * finishedAt as an unfinished order.
 */
package today.pump.presentation.model.orders

import android.os.Parcelable

import androidx.annotation.ColorInt

import kotlinx.parcelize.Parcelize

import summary.SummaryItem

/**
 * Parcelize generates the Parcelable code, so each property type, including SummaryItem and
 * PaymentTransactionUiModel, must itself be parcelable.
 */
@Parcelize
data class BarrelOrderUiModel(
    val id: String,
    /** Адрес заправки */
    val address: String,
    /** Время заправки */
    val refuelTime: String,
    /** Время завершения операции */
    val finishedAt: String?,
    /** Вид топлива */
    val fuelType: String?,
    @ColorInt val fuelTypeColorInt: Int?,
    /** Объем */
    val volume: String?,
    /** Комментарий */
    val comment: String?,
    /** Название целевой компании */
    val targetCompanyName: String?,
    /** Стоимость */
    val total: String?,

    val barrelPhoto: String?,

    val summary: List<SummaryItem>,
    val paymentTransactions: List<PaymentTransactionUiModel>?
) : Parcelable
