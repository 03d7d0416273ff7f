package today.pump.presentation.model.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as c_2

/**
 * Parcelize builds the Parcelable code, so both non-null strings travel in a Bundle.
 */
@Parcelize
data class PaymentTransaction(
    @c_2("created_at")
    val createdAt: String,

    @c_2("receipt_url")
    val receiptUrl: String,
): Parcelable
