/*
 * Parcelable payment record for screens, pairing the raw and formatted creation time with the
 * receipt link.
 */
package today.pump.presentation.model.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTransactionUiModel(
    val createdAt: String,

    val createdAtFormatted: String,

    val receiptUrl: String,
) : Parcelable
