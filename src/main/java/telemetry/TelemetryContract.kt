/*
 * Declares an empty TelemetryState class nested in an empty interface.
 */
package telemetry

interface TelemetryContract {
    class TelemetryState
}
