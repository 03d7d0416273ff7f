/*
 * Namespace for the AppReviewState type, which declares no members.
 */
package appreview

interface AppReviewContract {
    class AppReviewState
}
