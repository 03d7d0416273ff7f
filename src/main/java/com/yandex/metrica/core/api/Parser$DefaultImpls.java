package com.yandex.metrica.core.api;

import kotlin.Result;
import kotlin.ResultKt;

public final class Parser$DefaultImpls
{

    public static Object parseOrNull(Parser parser, Object obj) {
        Object pr;
        // Any Throwable from parse, errors included, is caught here rather than propagated to the
        // caller.
        try {
            pr = parser.parse(obj);
        } catch(Throwable th) {
            pr = ResultKt.createFailure(th);
        }
        // A failed parse is reported as null
        if(pr instanceof Result.Failure)
            return null;
        else return pr;
    }
}
