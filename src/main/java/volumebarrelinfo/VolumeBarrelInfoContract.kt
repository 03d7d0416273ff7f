package volumebarrelinfo

/**
 * The contract of a screen part whose store is not in this code: only the types its holders name.
 */
interface VolumeBarrelInfoContract {
    class VolumeBarrelInfoState
}
