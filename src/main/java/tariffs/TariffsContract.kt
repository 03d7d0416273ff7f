/*
 * Declares an empty TariffsStore class nested in an empty interface.
 */
package tariffs

interface TariffsContract {
    class TariffsStore
}
