// Stand-in for the payment service the SDK pays through, which is not rebuilt here: it answers
// "unpaid" on the main thread after the current work; only a test's own call may set it otherwise.
package payment

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import model.OrderDetails
import user.PaymentData
import user.UserState

class PaymentApi {
    private var paid = false

    @VisibleForTesting
    fun answerPaidForTest(paid: Boolean) {
        this.paid = paid
    }

    fun pay(
        session: String?,
        account: UserState,
        merchantId: String,
        order: OrderDetails,
        card: PaymentData,
        callback: (Boolean) -> Unit,
    ) {
        Handler(Looper.getMainLooper()).post { callback(paid) }
    }
}
