/*
 * Nests the empty DrainingPreviewState class, named through DrainingPreviewContract.
 */
package drainingpreview

interface DrainingPreviewContract {
    class DrainingPreviewState
}
