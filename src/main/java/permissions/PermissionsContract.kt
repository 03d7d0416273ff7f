/*
 * PermissionsContract holds just PermissionsState, an empty class without fields or methods.
 */
package permissions

interface PermissionsContract {
    class PermissionsState
}
