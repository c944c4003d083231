/*
 * Predicate over a fixed Set whose test passes that set and the tested object to Sets$3.f. and,
 * negate and or come from the j$ Predicate defaults.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Predicate$_CC;

import java.util.Set;
import java.util.function.Predicate;

public final class x1_2 implements Predicate {
    public final Set a;

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public x1_2(Set set) {
        this.a = set;
    }

    @Override
    public final boolean test(Object obj) {
        return Sets$3.f(this.a, obj);
    }
}
