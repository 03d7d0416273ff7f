/*
 * Two barrel command objects, each holding a fixed command string.
 */
package today.pump.domain.model

sealed class RequestBarrelCommand(val command: String) {
    object Start : RequestBarrelCommand("start")
    object Finish : RequestBarrelCommand("finish")
}
