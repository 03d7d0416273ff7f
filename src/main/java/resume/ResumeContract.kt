/*
 * ResumeContract nests a single empty ResumeState class and declares nothing else.
 */
package resume

interface ResumeContract {
    class ResumeState
}
