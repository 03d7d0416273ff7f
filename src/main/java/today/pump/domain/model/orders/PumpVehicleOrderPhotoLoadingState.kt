/*
 * Models the states of loading one vehicle order photo, from its URL to a decoded bitmap.
 */
package today.pump.domain.model.orders

import android.graphics.Bitmap

sealed class PumpVehicleOrderPhotoLoadingState {
    data class Init(val url: String) : PumpVehicleOrderPhotoLoadingState()
    /**
     * Loading carries no data, so one shared object serves every photo.
     */
    object Loading : PumpVehicleOrderPhotoLoadingState()
    /**
     * Error keeps the URL that failed to load.
     */
    data class Error(val url: String) : PumpVehicleOrderPhotoLoadingState()
    data class Done(val bitmap: Bitmap) : PumpVehicleOrderPhotoLoadingState()
}
