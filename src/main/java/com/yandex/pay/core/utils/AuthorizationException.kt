/*
 * Error type for authorization failures, carrying only a message to XPlatApiException.
 */
package com.yandex.pay.core.utils

public class AuthorizationException(message: String) :
    XPlatApiException(message)
