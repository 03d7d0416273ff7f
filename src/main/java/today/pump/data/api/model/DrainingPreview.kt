/*
 * Lists the target companies offered in a draining preview, from target_companies.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class DrainingPreview(
    @SerializedName("target_companies")
        val targetCompanies: List<TargetCompanyResponse>
)
