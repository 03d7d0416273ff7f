/*
 * An empty interface whose only member is the memberless class VolumeBarrelInfoState.
 */
package volumebarrelinfo

interface VolumeBarrelInfoContract {
    class VolumeBarrelInfoState
}
