/*
 * Predicate that reports whether its fixed Set contains the tested object; and, negate and or use
 * Predicate's own default methods.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;


import java.util.Set;
import java.util.function.Predicate;

public final class w1_2 implements Predicate {
    public final Set a;

    public final Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        return Predicate.super.negate();
    }

    public final Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public w1_2(Set set) {
        this.a = set;
    }

    @Override
    public final boolean test(Object obj) {
        // The set is read on each test, so later changes to it change the result.
        return this.a.contains(obj);
    }
}
