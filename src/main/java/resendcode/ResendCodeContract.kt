/*
 * ResendCodeContract holds just ResendCodeState, an empty class without fields or methods.
 */
package resendcode

interface ResendCodeContract {
    class ResendCodeState
}
