package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds exactly one preview in a single non-nullable field.
 */
data class EvacuationPreviewResponse(
        @field:c_2("evacuation_preview") val evacuationPreview: EvacuationPreview
)
