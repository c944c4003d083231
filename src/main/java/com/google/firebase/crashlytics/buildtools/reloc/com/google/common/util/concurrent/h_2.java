/*
 * A Predicate chosen by the integer code `a`: code 0 tests a Long through AtomicLongMap.a, and any
 * other code tests that a Result is non-null. For every code, the and, negate and or methods
 * return the standard default compositions.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.util.concurrent;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import results.Result;

public final class h_2 implements Predicate {
    public final int a;

    public h_2(int i) {
        this.a = i;
    }

    public final Predicate and(Predicate predicate) {
        switch (this.a) {
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    /**
     * Both cases build the same default negation, so the code has no effect on the result here.
     */
    public final Predicate negate() {
        switch (this.a) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.a) {
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // An argument of the wrong type for the selected code throws ClassCastException. For
        // example, code 1 returns false for null and true for any Result.
        switch (this.a) {
            case 0:
                return AtomicLongMap.a((Long) obj);
            default:
                return Objects.nonNull((Result) obj);
        }
    }
}
