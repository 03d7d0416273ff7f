/*
 * Enum with exactly two constants, IS_ROOT and IS_NOT_ROOT.
 */
package today.pump.domain.model

enum class DrawerScreenStrategy {
    IS_ROOT,
    IS_NOT_ROOT
}
