/*
 * DeleteCardStates only nests DeleteCardState, a class with no members or parameters.
 */
package np

interface DeleteCardStates {
    class DeleteCardState
}
