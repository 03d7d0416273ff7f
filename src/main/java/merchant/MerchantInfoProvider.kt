/*
 * Reads the Context's package name on each call and returns it as the merchant id.
 */
package merchant

import android.content.Context

/** The merchant the SDK pays: the app that holds it, by its package name. */
class MerchantInfoProvider(private val context: Context) {
    fun merchantId(): String = context.packageName
}
