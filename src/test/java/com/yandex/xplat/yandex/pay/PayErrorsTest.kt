package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.JSONParsingError.JSONParsingErrorFactory
import com.yandex.xplat.common.JSONSerializerError.JSONSerializerErrorFactory
import com.yandex.xplat.common.YSError
import com.yandex.xplat.yandex.pay.CardBindingServiceError.CardBindingServiceErrorFactory
import com.yandex.xplat.yandex.pay.NetworkServiceError.NetworkServiceErrorFactory
import com.yandex.xplat.yandex.pay.diehard.DiehardBackendApiError
import core.JSONItem
import core.JSONItemKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import responses.CardBindingResponse
import responses.DiehardBackendResponse

class PayErrorsTest {
    private fun kind(status: String, code: String? = null, status3ds: String? = null, description: String? = null) =
        DiehardBackendApiError(DiehardBackendResponse(status, code, status3ds, description)).kind

    @Test
    fun diehardErrorMapsStatusAndWritesMessage() {
        val error = DiehardBackendApiError(DiehardBackendResponse("not_enough_funds", "card_declined", null, null))
        assertEquals(8, error.kind)
        assertEquals(3, error.trigger)
        assertNull(error.httpStatus)
        assertEquals(
            "Diehard Error: status - not_enough_funds, code - card_declined, status_3ds - N/A, description - N/A",
            error.message,
        )
    }

    @Test
    fun diehardThreeDSecureTooManyCardsAndDefaultKinds() {
        assertEquals(4, kind("fail_3ds"))
        assertEquals(4, kind("error", "technical_error", "failed"))
        assertEquals(1, kind("error", "technical_error", "success"))
        assertEquals(17, kind("error", description = "too_many_cards"))
        assertEquals(1, kind("something_new"))
    }

    @Test
    fun serviceErrorFactoriesBuildMessages() {
        val binding = CardBindingServiceErrorFactory.fromResponse(CardBindingResponse("success", null, null))
        assertEquals(3, binding.code)
        assertEquals(
            "Invalid redirectUrl \"null\" in response: <DiehardResponse: status - success, desc - null>",
            binding.message,
        )
        val network = NetworkServiceErrorFactory.fromBadStatus(502, null)
        assertEquals(3, network.kind)
        assertEquals(502, network.httpStatus)
        assertEquals("Bad status code: 502: null", network.message)
    }

    @Test
    fun jsonErrorFactoriesBuildMessages() {
        val json = JSONItem(mapOf("id" to 1, "name" to null))
        assertEquals(
            "Failed to deserialize JSONItem: \"{\"id\":1,\"name\":null}\", error: \"bad\"",
            JSONParsingErrorFactory.fromDeserializationError(json, YSError("bad", null)).message,
        )
        assertEquals(
            "Failed to query MapJSONItem for key \"name\" of kind \"string\", json: \"{\"id\":1,\"name\":null}\"",
            JSONParsingErrorFactory.fromQueryError(json, "name", JSONItemKind.STRING).message,
        )
        assertEquals(
            "Failed to cast JSONItem of kind \"array\" to kind \"map\", json: \"[2.5,true]\"",
            JSONParsingErrorFactory.fromCastError(JSONItem(listOf(2.5, true)), JSONItemKind.MAP).message,
        )
        assertEquals(
            "Unable to JSON-deserialize object \"\"",
            JSONSerializerErrorFactory.fromDeserializationFailure(null, null).message,
        )
    }
}
