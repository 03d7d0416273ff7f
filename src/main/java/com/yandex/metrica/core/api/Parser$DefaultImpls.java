/*
 * Runs a parser on one input and reports any failure as null, so callers see only a parsed value
 * or null.
 */
package com.yandex.metrica.core.api;

import kotlin.Result;
import kotlin.ResultKt;

public final class Parser$DefaultImpls
{

    public static Object parseOrNull(Parser parser, Object input) {
        Object result;
        try {
            result = parser.parse(input);
        } catch(Throwable th) {
            // Wrapping the throwable as a Result failure lets one check below map every exception
            // to null.
            result = ResultKt.createFailure(th);
        }
        // A failed parse is reported as null
        if(result instanceof Result.Failure)
            return null;
        else return result;
    }
}
