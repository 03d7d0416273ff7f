/*
 * Holds a single shared lambda that does nothing when invoked.
 */
package qc

object NoOpClickHandler {
    val handler: () -> Unit = {}
}
