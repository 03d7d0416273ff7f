/*
 * An empty interface whose only member is the memberless class VolumeState.
 */
package volume

interface VolumeContract {
    class VolumeState
}
