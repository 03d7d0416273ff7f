/*
 * Namespace for the BonusState type, which declares no members.
 */
package bonus

interface BonusContract {
    class BonusState
}
