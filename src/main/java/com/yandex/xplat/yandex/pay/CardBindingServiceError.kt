/*
 * Card binding error with an integer code; its factory builds one for a response whose redirectUrl
 * is reported as invalid, always with code 3.
 */
package com.yandex.xplat.yandex.pay

import responses.CardBindingResponse
import responses.DiehardResponse

import com.yandex.xplat.common.YSError

open class CardBindingServiceError(message: String, open val code: Int) : YSError(message, null) {
    companion object {
        internal const val DEFAULT_CODE: Int = 0
    }

    object CardBindingServiceErrorFactory {
        fun fromResponse(response: CardBindingResponse): CardBindingServiceError {
            return CardBindingServiceError(
                "Invalid redirectUrl \"${response.redirectUrl}\" in response: ${describeResponse(
                    response
                )}",
                3
            )
        }

        /**
         * Accepts any DiehardResponse, so fromResponse relies on CardBindingResponse being one; a
         * null description prints as "null".
         */
        fun describeResponse(response: DiehardResponse): String {
            return "<DiehardResponse: status - ${response.status}, desc - ${response.description ?: "null"}>"
        }

    }

}
