/*
 * Nests the empty GnssState class, named through GnssContract.
 */
package gnss

interface GnssContract {
    class GnssState
}
