/*
 * Nests the empty DeleteCarState class, named through DeleteCarContract.
 */
package deletecar

interface DeleteCarContract {
    class DeleteCarState
}
