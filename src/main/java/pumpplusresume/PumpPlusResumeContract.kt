/*
 * PumpPlusResumeContract only nests PumpPlusResumeState, a class with no members at all.
 */
package pumpplusresume

interface PumpPlusResumeContract {
    class PumpPlusResumeState
}
