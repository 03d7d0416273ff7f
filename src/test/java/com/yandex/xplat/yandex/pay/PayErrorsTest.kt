/*
 * Checks how a Diehard backend response becomes an error, covering its kind, trigger, HTTP status
 * and message, and that APIError keeps its message.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.yandex.pay.diehard.DiehardBackendApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import responses.DiehardBackendResponse

class PayErrorsTest {
    /**
     * Builds an error from only the fields a case needs and returns its kind.
     */
    private fun kind(status: String, code: String? = null, status3ds: String? = null, description: String? = null) =
        DiehardBackendApiError(DiehardBackendResponse(status, code, status3ds, description)).kind

    @Test
    fun diehardErrorMapsStatusAndWritesMessage() {
        val error = DiehardBackendApiError(DiehardBackendResponse("not_enough_funds", "card_declined", null, null))
        assertEquals(8, error.kind)
        assertEquals(3, error.trigger)
        assertNull(error.httpStatus)
        // Missing fields are written as N/A in the message.
        assertEquals(
            "Diehard Error: status - not_enough_funds, code - card_declined, status_3ds - N/A, description - N/A",
            error.message,
        )
    }

    @Test
    fun apiErrorKeepsItsMessage() {
        assertEquals("Card not found", APIError("Card not found", 404, APIError.DEFAULT_CODE).message)
    }

    @Test
    fun diehardThreeDSecureTooManyCardsAndDefaultKinds() {
        assertEquals(4, kind("fail_3ds"))
        // With technical_error, a status_3ds of "failed" gives kind 4, while "success" gives 1,
        // the same as an unknown status.
        assertEquals(4, kind("error", "technical_error", "failed"))
        assertEquals(1, kind("error", "technical_error", "success"))
        // too_many_cards is read from the description, with no code given.
        assertEquals(17, kind("error", description = "too_many_cards"))
        assertEquals(1, kind("something_new"))
    }
}
