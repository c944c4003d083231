/*
 * Function with two conversions picked by the selector given at construction: selector 0 copies a
 * ListMultimap into an ImmutableListMultimap via copyOf, and any other selector passes a j$
 * DoubleStream to Streams.f.
 */
package com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect;

import j$.util.function.Function$_CC;
import j$.util.stream.DoubleStream;

import java.util.function.Function;

public final class j0_2 implements Function {
    // Selects which conversion apply performs.
    public final int a;

    public j0_2(int i) {
        this.a = i;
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
                // A non-ListMultimap input throws ClassCastException before copyOf is reached.
                return ImmutableListMultimap.copyOf((ListMultimap) input);
            default:
                return Streams.f((DoubleStream) input);
        }
    }

    public final Function compose(Function function) {
        int i = this.a;
        return Function$_CC.$default$compose(this, function);
    }
}
