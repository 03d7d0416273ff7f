package com.yandex.metrica.core.api;

import runtime.StyleableAttrs;

import outcome.Outcome;

public final class Parser$DefaultImpls
{

    public static Object parseOrNull(Parser parser, Object obj) {
        Object pr;
        // Any Throwable from parse, errors included, is caught here rather than propagated to the
        // caller.
        try {
            pr = parser.parse(obj);
        } catch(Throwable th) {
            pr = StyleableAttrs.m(th);
        }
        // A failed parse is reported as null
        if(pr instanceof Outcome.Failed)
            return null;
        else return pr;
    }
}
