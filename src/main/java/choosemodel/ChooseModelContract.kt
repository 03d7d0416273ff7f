/*
 * Nests the empty ChooseModelState class, named through ChooseModelContract.
 */
package choosemodel

interface ChooseModelContract {
    class ChooseModelState
}
