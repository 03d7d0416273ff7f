/*
 * Namespace for the AuthState type, which declares no members.
 */
package authcode

interface AuthCodeContract {
    class AuthState
}
