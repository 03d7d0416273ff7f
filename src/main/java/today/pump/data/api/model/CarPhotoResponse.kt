/*
 * Gson model that reads the JSON image field into imageUrl.
 */
package today.pump.data.api.model

import com.google.gson.annotations.SerializedName

data class CarPhotoResponse(
    @SerializedName("image") val imageUrl: String
)
