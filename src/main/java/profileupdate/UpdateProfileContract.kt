/*
 * UpdateProfileContract nests a single empty UpdateState class and declares nothing else.
 */
package profileupdate

interface UpdateProfileContract {
    class UpdateState
}
