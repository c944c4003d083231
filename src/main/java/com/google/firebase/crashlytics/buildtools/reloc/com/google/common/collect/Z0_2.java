/*
 * One-argument Function that carries one extra object and an int kind fixed at construction; the
 * kind decides how that object is cast and which static helper receives it with the argument.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class Z0_2 implements Function {
    // Selects which operation the switch in apply performs.
    public final int a;
    /**
     * Holds a Maps.NavigableAsMapView when kind is 0 and a Function for any other kind; the wrong
     * pairing fails with ClassCastException in apply.
     */
    public final Object b;

    public Z0_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final Function andThen(Function function) {
        int kind = this.a;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return Maps.NavigableAsMapView.b((Maps.NavigableAsMapView) this.b, obj);
            default:
                return ImmutableSetMultimap.e((Function) this.b, obj);
        }
    }

    public final Function compose(Function function) {
        int kind = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
