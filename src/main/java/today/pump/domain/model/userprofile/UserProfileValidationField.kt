/*
 * Closed set of user profile fields, one singleton object each, so a when over them can be
 * exhaustive without an else branch.
 */
package today.pump.domain.model.userprofile

sealed class UserProfileValidationField {

    object FirstName : UserProfileValidationField()

    object LastName : UserProfileValidationField()

    object Email : UserProfileValidationField()
}
