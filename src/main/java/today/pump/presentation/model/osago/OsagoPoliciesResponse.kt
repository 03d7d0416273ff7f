/*
 * Holds the list of OsagoPolicy entries that a policies response carries, with no filtering
 * applied here.
 */
package today.pump.presentation.model.osago

internal data class OsagoPoliciesResponse(
    val policies: List<OsagoPolicy>
)
