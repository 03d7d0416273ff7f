package com.yandex.metrica.core.api

import com.yandex.metrica.networktasks.api.`DefaultResponseParser$Response`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParserTest {
    private val parser = object : Parser<String, Int> {
        override fun parse(input: String): Int = input.toInt()
    }

    @Test
    fun parseOrNullGivesValueOrNullWhenParseThrows() {
        assertEquals(42, `Parser$DefaultImpls`.parseOrNull(parser, "42"))
        assertNull(`Parser$DefaultImpls`.parseOrNull(parser, "forty-two"))
    }

    @Test
    fun responseToStringShowsStatus() {
        assertEquals("Response{mStatus='accepted'}", `DefaultResponseParser$Response`("accepted").toString())
    }
}
