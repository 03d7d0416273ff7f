/*
 * Wraps one image URL string in an immutable value type.
 */
package today.pump.domain.model

data class CarPhotoModel(val imageUrl: String)
