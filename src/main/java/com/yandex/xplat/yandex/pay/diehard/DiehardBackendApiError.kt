/*
 * Turns a backend response into a NetworkServiceError with trigger 3 and no HTTP status. The kind
 * is chosen from the response's status fields, and the message lists all of them.
 */
package com.yandex.xplat.yandex.pay.diehard

import responses.DiehardBackendResponse

import com.yandex.xplat.yandex.pay.NetworkServiceError

internal class DiehardBackendApiError(
    response: DiehardBackendResponse,
) : NetworkServiceError(
    kind = response.kindOf(),
    status = null,
    trigger = 3,
    message = response.messageOf(),
) {
    private companion object {
        /**
         * Branches are checked in order and the first match wins; a response matching none maps to
         * kind 1.
         */
        fun DiehardBackendResponse.kindOf(): Int = when {
            /* Filter 3D-S rejections
             */
            status == "fail_3ds" -> 4
            // A technical error counts as a 3-D Secure rejection only when status3ds is also
            // "failed".
            status == "error" && code == "technical_error" && status3ds == "failed" -> 4

            status == "invalid_processing_request" -> 6
            status == "not_enough_funds" -> 8
            status == "restricted_card" -> 14
            status == "transaction_not_permitted" -> 15
            status == "limit_exceeded" -> 7
            status == "authorization_reject" -> 9
            status == "expired_card" -> 5

            status == "operation_cancelled" -> 10
            status == "payment_gateway_technical_error" -> 11
            status == "payment_timeout" -> 12
            status == "promocode_already_used" -> 13
            status == "user_cancelled" -> 16

            // Matches too_many_cards in either status or description.
            status == "too_many_cards" || description == "too_many_cards" -> 17

            else -> 1
        }

        /**
         * A missing code, status_3ds or description prints as N/A.
         */
        fun DiehardBackendResponse.messageOf(): String =
            "Diehard Error: status - $status, code - ${code ?: "N/A"}, status_3ds - ${status3ds ?: "N/A"}, description - ${description ?: "N/A"}"
    }

}
