/*
 * One-argument Function whose int kind, fixed at construction, selects one of four unrelated
 * steps, each casting the argument to the type its branch needs.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import j$.util.Optional;
import j$.util.function.Function$_CC;

public final class a_2 implements Function {
    // Selects which operation the switch in apply performs.
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Function andThen(Function function) {
        int kind = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 0 passes a Map.Entry to AbstractMapBasedMultimap.a, 1 builds an
        // ImmutableSortedMap.Builder, 2 passes an Optional to Comparators.b, and any other kind,
        // such as 3, copies a TreeMap into an ImmutableSortedMap that keeps its comparator order.
        switch (this.a) {
            case 0:
                return AbstractMapBasedMultimap.a((Map.Entry) obj);
            case 1:
                return ((ImmutableSortedMap.Builder) obj).build();
            case 2:
                return Comparators.b((Optional) obj);
            default:
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
        }
    }

    public final Function compose(Function function) {
        int kind = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
