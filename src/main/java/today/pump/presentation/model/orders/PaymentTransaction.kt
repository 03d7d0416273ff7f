/*
 * Gson maps the snake_case JSON keys created_at and receipt_url onto this Parcelable payment
 * record's two strings.
 */
package today.pump.presentation.model.orders

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class PaymentTransaction(
    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("receipt_url")
    val receiptUrl: String,
): Parcelable
