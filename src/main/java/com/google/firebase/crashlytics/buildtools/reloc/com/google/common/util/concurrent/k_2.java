/*
 * A LongUnaryOperator that closes over a LongBinaryOperator and a fixed long, and hands both
 * together with its input to AtomicLongMap.f. It has the same shape as i_2 and differs only in
 * that target method.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import j$.util.function.LongUnaryOperator$_CC;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class k_2 implements LongUnaryOperator {
    public final LongBinaryOperator a;
    public final long b;

    public k_2(LongBinaryOperator longBinaryOperator, long j) {
        this.a = longBinaryOperator;
        this.b = j;
    }

    public final LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
        return LongUnaryOperator$_CC.$default$andThen(this, longUnaryOperator);
    }

    @Override // java.util.function.LongUnaryOperator
    public final long applyAsLong(long j) {
        // Each call passes the same captured `a` and `b`, so only the input `j` varies between
        // applications.
        return AtomicLongMap.f(this.a, this.b, j);
    }

    public final LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
        return LongUnaryOperator$_CC.$default$compose(this, longUnaryOperator);
    }
}
