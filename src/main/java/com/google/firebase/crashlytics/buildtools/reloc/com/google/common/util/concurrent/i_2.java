/*
 * A LongUnaryOperator that closes over a LongBinaryOperator and a fixed long, and passes both
 * together with its input to AtomicLongMap.b. Its andThen and compose use the standard default
 * chaining, so it can be combined with other operators like any LongUnaryOperator.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import j$.util.function.LongUnaryOperator$_CC;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class i_2 implements LongUnaryOperator {
    public final LongBinaryOperator a;
    /**
     * Captured once at construction and supplied again, unchanged, on each applyAsLong call.
     */
    public final long b;

    public i_2(LongBinaryOperator longBinaryOperator, long j) {
        this.a = longBinaryOperator;
        this.b = j;
    }

    public final LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
        return LongUnaryOperator$_CC.$default$andThen(this, longUnaryOperator);
    }

    @Override // java.util.function.LongUnaryOperator
    public final long applyAsLong(long j) {
        return AtomicLongMap.b(this.a, this.b, j);
    }

    public final LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
        return LongUnaryOperator$_CC.$default$compose(this, longUnaryOperator);
    }
}
