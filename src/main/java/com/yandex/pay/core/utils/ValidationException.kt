/*
 * Signals failed validation, keeping the full ValidationResult under a fixed message.
 */
package com.yandex.pay.core.utils

import validation.ValidationResult

public class ValidationException(
    public val validationResult: ValidationResult,
) : XPlatApiException("Validation failed")
