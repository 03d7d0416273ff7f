/*
 * DeleteProfileContract nests a single empty DeleteState class and declares nothing else.
 */
package profiledeletion

interface DeleteProfileContract {
    class DeleteState
}
