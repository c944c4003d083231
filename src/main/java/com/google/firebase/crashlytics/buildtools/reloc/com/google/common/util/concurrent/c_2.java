/*
 * Wraps an AtomicLong and a LongUnaryOperator into a BiFunction over a key and a boxed Long value.
 * It hands all four to AtomicLongMap.d and returns that result. The same AtomicLong instance is
 * passed on every call, so any state it holds is shared across calls.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import j$.util.function.BiFunction$_CC;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.LongUnaryOperator;

public final class c_2 implements BiFunction {
    public final AtomicLong a;
    public final LongUnaryOperator b;

    public c_2(AtomicLong atomicLong, LongUnaryOperator longUnaryOperator) {
        this.a = atomicLong;
        this.b = longUnaryOperator;
    }

    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        LongUnaryOperator longUnaryOperator = this.b;
        // A value of another type throws ClassCastException, while null passes the cast and
        // reaches AtomicLongMap.d as it is.
        Long l = (Long) obj2;
        return AtomicLongMap.d(this.a, longUnaryOperator, obj, l);
    }
}
