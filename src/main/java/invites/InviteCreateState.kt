/*
 * Nests the empty Result class, named through InviteCreateState.
 */
package invites

interface InviteCreateState {
    class Result
}
