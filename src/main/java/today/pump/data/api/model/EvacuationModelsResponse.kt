package today.pump.data.api.model

import json.SerializedName

/**
 * Maps the JSON key grouped_models onto groupedModels.
 */
data class EvacuationModelsResponse(
    @field:SerializedName("grouped_models") val groupedModels: List<EvacuationGroupedModel>
)
