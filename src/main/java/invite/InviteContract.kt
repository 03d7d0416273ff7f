/*
 * Nests the empty InviteState class, named through InviteContract.
 */
package invite

interface InviteContract {
    class InviteState
}
