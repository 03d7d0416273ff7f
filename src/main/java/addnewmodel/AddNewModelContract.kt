/*
 * Namespace for the AddNewModelState type, which declares no members.
 */
package addnewmodel

interface AddNewModelContract {
    class AddNewModelState
}
