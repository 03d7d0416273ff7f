/*
 * Wraps the list that Gson reads from the JSON key grouped_models.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationModelsResponse(
    @field:SerializedName("grouped_models") val groupedModels: List<EvacuationGroupedModel>
)
