/*
 * Predicate that binds a transformed collection and an inner predicate; each test call forwards
 * the element with both stored references to Collections2.TransformedCollection.f and returns its
 * answer unchanged.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class S_2 implements Predicate {
    public final Collections2.TransformedCollection a;
    public final Predicate b;

    public S_2(Collections2.TransformedCollection transformedCollection, Predicate predicate) {
        this.a = transformedCollection;
        this.b = predicate;
    }

    /**
     * and, negate and or build new predicates around this one through the shared default helpers;
     * the fields are final, so this instance itself is not altered.
     */
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return Collections2.TransformedCollection.f(this.a, this.b, obj);
    }
}
