package validation

/**
 * The outcome of a request check that ValidationException carries.
 */
class ValidationResult
