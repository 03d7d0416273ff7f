/*
 * Holds evacuation orders grouped under one title; both the title and the list are nullable.
 */
package today.pump.data.api.model

data class GroupedEvacuationsResponse(
        val title: String?,
        val items: List<EvacuationOrder>?
)
