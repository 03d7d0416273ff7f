/*
 * Two sources an OSAGO click can come from: a banner or a list.
 */
package today.pump.presentation.model.osago

enum class OsagoClickSource {
    BANNER, LIST
}
