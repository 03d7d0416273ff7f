package today.pump.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property name imageUrl differs from the "image" string on its annotation.
 */
data class CarPhotoResponse(
    @c_2("image") val imageUrl: String
)
