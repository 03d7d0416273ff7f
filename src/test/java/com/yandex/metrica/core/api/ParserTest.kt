/*
 * Checks parseOrNull, reached through Parser$DefaultImpls with the parser as its first argument:
 * "42" gives 42, while "forty-two" makes toInt throw, so the result is null.
 */
package com.yandex.metrica.core.api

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
}
