/*
 * PumpPlusRequestContract only nests PumpPlusRequestState, a class with no members at all.
 */
package pumpplusrequest

interface PumpPlusRequestContract {
    class PumpPlusRequestState
}
