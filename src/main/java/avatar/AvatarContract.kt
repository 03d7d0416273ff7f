/*
 * Namespace for the UpdateState type, which declares no members.
 */
package avatar

interface AvatarContract {
    class UpdateState
}
