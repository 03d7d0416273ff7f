/*
 * A Parcelable order whose price puts a space between amount and currency: amount 100 with
 * currency $ gives 100 $.
 */
package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The order the app opens the checkout with: its id, the amount to pay and the currency's sign. */
@Parcelize
data class OrderDetails(val orderId: String, val amount: String, val currency: String) : Parcelable {
    val price: String
        get() = "$amount $currency"
}
