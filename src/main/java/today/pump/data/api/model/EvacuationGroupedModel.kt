/*
 * Groups a list of evacuation model items under one title string.
 */
package today.pump.data.api.model

data class EvacuationGroupedModel(
    val title: String,
    val items: List<EvacuationModelItem>,
)
