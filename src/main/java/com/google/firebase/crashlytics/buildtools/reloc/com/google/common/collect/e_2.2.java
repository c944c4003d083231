/*
 * Binds a captured object b to one of two Function conversions picked by selector a: selector 0
 * wraps a map entry through b as an AbstractMapBasedMultimap.AsMap, and any other selector hands b
 * as a Comparator, with the input Multiset, to ImmutableSortedMultiset.n.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Function;

public final class e_2 implements Function {
    // Selects which conversion apply performs.
    public final int a;
    /**
     * Its type must match a: an AsMap for 0, a Comparator otherwise; a mismatch shows only when
     * apply casts it.
     */
    public final Object b;

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return ((AbstractMapBasedMultimap.AsMap) this.b).wrapEntry((Map.Entry) input);
            default:
                return ImmutableSortedMultiset.n((Comparator) this.b, (Multiset) input);
        }
    }

    public final Function compose(Function function) {
        int i = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
