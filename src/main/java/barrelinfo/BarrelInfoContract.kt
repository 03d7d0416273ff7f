/*
 * Namespace for the BarrelInfoState type, which declares no members.
 */
package barrelinfo

interface BarrelInfoContract {
    class BarrelInfoState
}
