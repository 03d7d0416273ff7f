/*
 * Maps the JSON key draining_preview to the preview and its target companies.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class DrainingPreviewResponse(
    @SerializedName("draining_preview")
    val drainingPreview: DrainingPreview
)
