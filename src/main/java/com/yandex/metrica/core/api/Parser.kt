/*
 * Declares a one-way conversion from an input type to an output type.
 */
package com.yandex.metrica.core.api

/**
 * Turns IN into OUT; Parser$DefaultImpls.parseOrNull gives null where parse throws.
 */
interface Parser<IN, OUT> {
    fun parse(input: IN): OUT
}
