/*
 * Wraps an evacuation preview read from the evacuation_preview JSON key.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class EvacuationPreviewResponse(
        @field:SerializedName("evacuation_preview") val evacuationPreview: EvacuationPreview
)
