/*
 * Open exception exposing a string resource id that is the same for every instance and subclass.
 */
package today.pump.domain.error

import today.pump.R

open class MessagedWithResourceException : Exception() {
    val messageResId: Int = R.string.error_msg_payment_secure_load_url_error
}
