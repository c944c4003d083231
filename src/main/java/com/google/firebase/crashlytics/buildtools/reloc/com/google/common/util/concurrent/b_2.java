/*
 * Adapts a captured AtomicBoolean and long into a BiFunction over a key and a boxed Long value. It
 * hands both captured fields and both arguments to AtomicLongMap.c and returns that result.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import j$.util.function.BiFunction$_CC;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class b_2 implements BiFunction {
    public final AtomicBoolean a;
    /**
     * Passed unchanged on every call, together with the same AtomicBoolean instance held in `a`.
     */
    public final long b;

    public b_2(AtomicBoolean atomicBoolean, long j) {
        this.a = atomicBoolean;
        this.b = j;
    }

    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        long j = this.b;
        // A value of any type other than Long throws ClassCastException here, while null passes
        // the cast unchanged.
        Long l = (Long) obj2;
        return AtomicLongMap.c(this.a, j, obj, l);
    }
}
