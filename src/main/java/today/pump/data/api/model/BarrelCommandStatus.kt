/*
 * Lists the four states that a barrel command status can take.
 */
package today.pump.data.api.model

enum class BarrelCommandStatus {
    PENDING, DONE, ERROR, UNKNOWN
}
